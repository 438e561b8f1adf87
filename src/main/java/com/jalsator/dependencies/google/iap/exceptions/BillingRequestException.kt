/*
 * Wraps a failed BillingResult so that its debug message becomes the exception message.
 */
package com.jalsator.dependencies.google.iap.exceptions

import com.android.billingclient.api.BillingResult

class BillingRequestException(val result: BillingResult) : Exception(result?.debugMessage) {}

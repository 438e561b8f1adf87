/*
 * A Throwable reporting that no purchase exists for the given sku.
 */
package com.jalsator.dependencies.google.iap.exceptions

class PurchaseNotFoundException(sku: String) : Throwable("Purchase not found for sku:$sku") {}

/*
 * A Throwable reporting that the given sku could not be found.
 */
package com.jalsator.dependencies.google.iap.exceptions

class SkuNotFoundException(sku: String) : Throwable("Sku:$sku not found") {}

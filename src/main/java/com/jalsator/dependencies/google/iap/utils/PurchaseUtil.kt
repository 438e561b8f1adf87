/*
 * Indexes Play Billing purchases by each of their SKUs; a null list gives an empty map, and a
 * later purchase replaces an earlier one that shares a SKU.
 */
package com.jalsator.dependencies.google.iap.utils

import com.android.billingclient.api.Purchase

object PurchaseUtil {

    fun map(p_purchases: List<Purchase>?): Map<String, Purchase> {
        val map = mutableMapOf<String, Purchase>()
        p_purchases?.forEach {
            try {
                for (sku in it.skus) {
                    map.put(sku, it)
                }
            }
            catch (t: Exception) {
            }
        }
        return map.toMap()
    }
}

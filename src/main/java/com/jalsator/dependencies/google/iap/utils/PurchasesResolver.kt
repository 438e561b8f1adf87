/*
 * Merges the app's registered purchases with Play Billing purchases keyed by SKU. Every registered
 * purchase is kept, and a Google purchase marked NOT_REGISTERED is appended for each product whose
 * SKU has a PURCHASED Play purchase but whose alias has no registered entry.
 */
package com.jalsator.dependencies.google.iap.utils

import com.android.billingclient.api.Purchase
import com.jalsator.media.account.iap.constants.Broker
import com.jalsator.media.account.iap.data.Product
import com.jalsator.media.account.iap.utils.IPurchasesResolver

class PurchasesResolver(private val purchases: Map<String, Purchase>): IPurchasesResolver {

    override fun resolve(p_products: Collection<Product>, p_registeredPurchases: List<com.jalsator.media.account.iap.data.Purchase>): List<com.jalsator.media.account.iap.data.Purchase> {
        val resolved = arrayListOf<com.jalsator.media.account.iap.data.Purchase>()
        // An alias only appears here when one of its registered entries counts as purchased,
        // invalid or expired, so entries in any other state do not stop a NOT_REGISTERED entry
        // from being added.
        val map = com.jalsator.media.account.iap.utils.PurchaseUtil.map(p_registeredPurchases)

        resolved.addAll(p_registeredPurchases)

        for (product in p_products) {
            val purchase = purchases.get(product.sku)

            if (purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!map.containsKey(product.alias)) {
                    resolved.add(
                        com.jalsator.media.account.iap.data.Purchase().apply {
                            alias = product.alias
                            broker = Broker.GOOGLE
                            state = com.jalsator.media.account.iap.constants.PurchaseState.NOT_REGISTERED
                        }
                    )
                }
            }
        }

        return resolved.toList()
    }
}

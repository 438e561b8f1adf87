/*
 * Builds the purchase list from Amazon receipts. Registered purchases are kept as given. Each
 * product whose parent SKU has a valid receipt, per PurchasingUtil.hasValidReceiptForSku, but
 * whose alias is not yet registered, is appended as an unregistered Amazon purchase.
 */
package com.jalsator.dependencies.amazon.iap.utils

import com.amazon.device.iap.model.Receipt
import com.jalsator.media.account.iap.constants.Broker
import com.jalsator.media.account.iap.constants.PurchaseState
import com.jalsator.media.account.iap.data.Product
import com.jalsator.media.account.iap.data.Purchase
import com.jalsator.media.account.iap.utils.IPurchasesResolver
import com.jalsator.media.account.iap.utils.PurchaseUtil

class PurchasesResolver(private val receipts:List<Receipt>) : IPurchasesResolver{
    
    override fun resolve(p_products:Collection<Product>, p_registeredPurchases:List<Purchase>):List<Purchase> {
        // Copies the registered purchases so the caller's list is not modified, and new entries go
        // after them.
        val purchases = ArrayList<Purchase>(p_registeredPurchases)
        val purchaseMap = PurchaseUtil.map(p_registeredPurchases)

        p_products.forEach { product ->
            if(PurchasingUtil.hasValidReceiptForSku(product.skuParent, receipts) &&
                !purchaseMap.containsKey(product.alias)) {

                    purchases.add(Purchase().apply {
                        alias = product.alias
                        broker = Broker.AMAZON
                        state = PurchaseState.NOT_REGISTERED
                    })
            }
        }

        return purchases
    }
}

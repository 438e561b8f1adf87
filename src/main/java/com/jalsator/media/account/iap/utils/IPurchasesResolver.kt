/*
 * Contract for combining known products with registered purchases into one purchase list.
 */
package com.jalsator.media.account.iap.utils

import com.jalsator.media.account.iap.data.Product
import com.jalsator.media.account.iap.data.Purchase

interface IPurchasesResolver {
    fun resolve(p_products: Collection<Product>, p_registeredPurchases: List<Purchase>): List<Purchase>
}

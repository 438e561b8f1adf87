/*
 * Chooses one representative purchase from a list by its state, and applies that choice per alias
 * and to the overall state. map groups purchases by alias and keeps the chosen entry for each
 * group, while getState reports the chosen entry's state or NOT_FOUND.
 */
package com.jalsator.media.account.iap.utils

import com.jalsator.media.account.iap.constants.PurchaseState
import com.jalsator.media.account.iap.data.Purchase

object PurchaseUtil {

    // A purchased entry wins outright; otherwise fall back to an invalid or expired one.
    @JvmStatic
    fun getPurchaseToUseForState(p_purchases: List<Purchase>): Purchase? {
        var preferredPurchase: Purchase? = null

        for (p in p_purchases) {
            if (p.state.isPurchased) {
                preferredPurchase = p
                break
            }

            // INVALID outranks EXPIRED, and within the same state the later entry wins: for
            // example, [EXPIRED, INVALID, EXPIRED] picks the INVALID entry, because an EXPIRED
            // entry never replaces an INVALID one.
            if ((
                p.state == PurchaseState.INVALID && (preferredPurchase == null || preferredPurchase.state != PurchaseState.NOT_REGISTERED)
            ) || (
                p.state == PurchaseState.EXPIRED && (preferredPurchase == null || preferredPurchase.state != PurchaseState.INVALID)
            )) {
                preferredPurchase = p
            }
        }

        return preferredPurchase
    }

    @JvmStatic
    fun map(p_purchases: List<Purchase>): HashMap<String, Purchase> {
        val grouped = linkedMapOf<String, MutableList<Purchase>>()
        val map = hashMapOf<String, Purchase>()

        p_purchases.forEach {
            val group = grouped.get(it.alias) ?: mutableListOf()
            group.add(it)

            grouped.put(it.alias, group)
        }

        grouped.forEach { entry ->
            val prefered = getPurchaseToUseForState(entry.value)

            // An alias whose group has no purchased, invalid or expired entry is left out of the
            // result.
            if (prefered != null) {
                map.put(entry.key, prefered)
            }
        }

        return map
    }

    @JvmStatic
    fun getState(p_purchases: List<Purchase>): PurchaseState {
        return getPurchaseToUseForState(p_purchases)?.state ?: PurchaseState.NOT_FOUND
    }
}

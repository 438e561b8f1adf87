/*
 * Caches Google Play SKU details and purchases in memory over BillingManager and exposes them as
 * Rx observables. init loads consumable details, then subscription details, then purchases of both
 * types, and only then sets isInitialized. refresh reloads purchases alone. purchase returns a
 * cached purchase or starts a flow whose result is cached, and consume drops the entry once the
 * token is consumed. disconnect clears all of this state.
 */
package com.jalsator.dependencies.google.iap

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.jalsator.dependencies.google.iap.constants.SkuType
import com.jalsator.dependencies.google.iap.exceptions.PurchaseNotFoundException
import com.jalsator.dependencies.google.iap.exceptions.SkuNotFoundException
import com.jalsator.dependencies.google.iap.services.BillingManager
import com.jalsator.dependencies.google.iap.utils.PurchaseUtil

import io.reactivex.Observable

class PurchasingManager(p_context:Context) {

    private companion object{

        private val TAG = PurchasingManager::class.simpleName
    }

    val isInitialized:Boolean
        get() = _isInitialized

    private var _isInitialized:Boolean = false
    /**
     * Looked up by SKU throughout; insertion order puts consumables before subscriptions on each
     * load.
     */
    private val _purchases = LinkedHashMap<String, Purchase>()
    private val serviceMgr:BillingManager =
        BillingManager(p_context)
    private var _skus:Map<String, SkuDetails> = mapOf()


    fun areSubscriptionsSupported():Boolean =
        serviceMgr.isSubscriptionsSupported


    fun hasSku(p_sku:String):Boolean =
        _skus.containsKey(p_sku)

    fun getSkuDetails(p_sku:String):SkuDetails? =
        _skus[p_sku]

    fun getSkus():Map<String, SkuDetails> =
        _skus.toMap()


    fun hasPurchase(p_sku:String):Boolean =
        _purchases.containsKey(p_sku)

    fun getPurchase(p_sku:String):Purchase? =
        _purchases[p_sku]

    fun getPurchases():Map<String, Purchase> =
        _purchases.toMap()

    /**
     * Returns the map's live key view rather than a copy, so it changes as purchases are added,
     * consumed or cleared.
     */
    fun getPurchasedSkus():Set<String> =
        _purchases.keys


    /**
     * With no cached purchase for the SKU, this fails with PurchaseNotFoundException without
     * calling the billing service.
     */
    fun consume(p_sku:String):Observable<Purchase> =

        getPurchase(p_sku)?.let { purchase ->

            serviceMgr
                .consume(purchase.purchaseToken)
                .map {

                    // The removed Purchase becomes the emitted value, so the cache entry is
                    // dropped only after consume emits.
                    _purchases.remove(p_sku)
                }

        } ?: Observable.error(PurchaseNotFoundException(p_sku))


    fun disconnect() {

        _isInitialized = false
        serviceMgr.disconnect()
        _purchases.clear()
        _skus = mapOf()
    }


    fun purchase(p_activity:Activity, p_sku:String): Observable<Purchase> {

        val purchase = getPurchase(p_sku)
        val skuDetails = getSkuDetails(p_sku)

        // An owned SKU comes straight from the cache with no purchase flow. A SKU whose details
        // were not loaded by init errors with SkuNotFoundException.
        return if(purchase != null) Observable.just(purchase)
            else if(skuDetails != null) serviceMgr
                    .purchase(p_activity, skuDetails)
                    .doOnNext {


                //register purchase to map
                _purchases[p_sku] = it
            }
            else Observable.error(SkuNotFoundException(p_sku))
    }

    /**
     * SKU details stay as init loaded them. Entries are only added or overwritten, never removed,
     * so a purchase absent from the new results stays cached.
     */
    fun refresh():Observable<Boolean> =
        loadPurchases()


    fun init(p_consumableSkus:List<String>, p_subscriptionSkus:List<String>):Observable<Boolean> {

        Log.i(TAG,"init")
        return serviceMgr
            .init()
            .flatMap {

                Log.i(TAG,"init.getSkuDetails.consumables")

                //init consumables
                serviceMgr.getSkuDetails(SkuType.CONSUMABLE, p_consumableSkus)
            }
            .doOnNext {

                // This assignment replaces the map, so it starts fresh with consumable details
                // before subscriptions are merged in.
                _skus = it.map { details -> details.sku to details }.toMap()
            }
            .flatMap {

                Log.i(TAG,"init.getSkuDetails:subs")
                serviceMgr.getSkuDetails(SkuType.SUBSCRIPTION, p_subscriptionSkus)
            }
            .doOnNext {

                // keep the consumable details loaded in the previous step
                _skus = _skus + it.map { details -> details.sku to details }.toMap()
            }
            .flatMap {

                //get purchases
                loadPurchases()
            }
            .map {

                Log.i(TAG,"init.INITIALIZED")
                // This is reached only after both detail loads and purchase loading emit. An error
                // earlier in the chain leaves the flag false.
                _isInitialized = true
                true
            }
    }

    //region helpers

    private fun loadPurchases():Observable<Boolean> {

        Log.i(TAG,"loadPurchases.getPurchases:consumables")
        return serviceMgr
            .getPurchases(SkuType.CONSUMABLE)
            .doOnNext {

                _purchases.putAll(PurchaseUtil.map(it))
            }

            //get subs
            .flatMap {

                Log.i(TAG,"loadPurchases.getPurchases:subs")
                serviceMgr.getPurchases(SkuType.SUBSCRIPTION)
            }
            .doOnNext {

                _purchases.putAll(PurchaseUtil.map(it))
            }
            .map { true }
    }

    //endregion
}

/*
 * Wraps a Play Billing client and turns its callback requests into RxJava Observables, each backed
 * by a ReplayProcessor so that a subscriber who arrives after the callback still gets the result.
 * init opens the connection, and every init call made while that connection is pending shares one
 * processor until onBillingSetupFinished resolves it. purchase registers a processor per sku, and
 * onPurchasesUpdated later resolves and clears every registered request at once. Purchased but
 * unacknowledged items seen by getPurchases or onPurchasesUpdated are acknowledged as a side
 * effect.
 */
package com.jalsator.dependencies.google.iap.services

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jalsator.dependencies.google.iap.constants.SkuType
import com.jalsator.dependencies.google.iap.exceptions.BillingRequestException
import com.jalsator.dependencies.google.iap.utils.PurchaseUtil

import io.reactivex.Observable
import io.reactivex.processors.ReplayProcessor

class BillingManager(private val context: Context) :
    BillingClientStateListener,
    PurchasesUpdatedListener {

    private companion object{
        private val TAG = BillingManager::class.java.simpleName
    }

    private var service:BillingClient
    /**
     * This is non-null only while a connection attempt started by init is waiting for its setup
     * callback; disconnect and onBillingSetupFinished clear it.
     */
    private var initObserver: ReplayProcessor<Boolean>? = null
    /**
     * This map holds one pending purchase processor per sku; onPurchasesUpdated removes all
     * entries each time it runs.
     */
    private var purchaseRequests = mutableMapOf<String,ReplayProcessor<Purchase>>()

    val isInitialized
        get(): Boolean {
            return service.isReady
        }

    /**
     * This is false whenever the client is not ready, so a true value also means the client is
     * connected.
     */
    val isSubscriptionsSupported
        get(): Boolean {
            return service.isReady && service.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK
        }

    init{
        // Registering this instance as the listener routes every purchase result into
        // onPurchasesUpdated.
        service = BillingClient.newBuilder(this.context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    //Actions

    fun consume(p_purchaseToken:String):Observable<Boolean>{
        // Replaying keeps the single result, so subscribing after consumeAsync has already
        // answered still delivers it.
        val observer = ReplayProcessor.create<Boolean>()
        this.service.consumeAsync(ConsumeParams
            .newBuilder()
            .setPurchaseToken(p_purchaseToken)
            .build()
        ){result:BillingResult,_:String ->
            if(this.isOK(result)){
                observer.onNext(true)
                observer.onComplete()
            }
            else observer.onError(BillingRequestException(result))
        }
        return observer.toObservable()
    }

    fun getSkuDetails(p_purchaseType:SkuType, p_skus:List<String>):Observable<List<SkuDetails>>{
        val params = SkuDetailsParams.newBuilder()
        val observer = ReplayProcessor.create<List<SkuDetails>>()

        params
            .setSkusList(p_skus)
            .setType(if(p_purchaseType == SkuType.CONSUMABLE) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS)

        Log.i(TAG,"getSkuDetails")

        this.service.querySkuDetailsAsync(params.build()){result:BillingResult,items:MutableList<SkuDetails>? ->
            if(this.isOK(result)){
                Log.i(TAG,"getSkuDetails:success")
                observer.onNext(items)
                observer.onComplete()
            }
            else {
                Log.i(TAG,"getSkuDetails:fail::${result.debugMessage}")
                observer.onError(BillingRequestException(result))
            }
        }

        return observer.toObservable()
    }

    fun getPurchases(p_type: SkuType):Observable<List<Purchase>>{
        val type = if(p_type == SkuType.CONSUMABLE) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS
        val observer = ReplayProcessor.create<List<Purchase>>()

        Log.i(TAG,"getPurchases")

        this.service.queryPurchasesAsync(type){ result:BillingResult,purchases:MutableList<Purchase> ->

            //acknowledge purchase, if not already acknowledged
            this.acknowledge(purchases)

            if(this.isOK(result)){
                Log.i(TAG,"getPurchases:success")
                observer.onNext(purchases)
                observer.onComplete()
            }
            else {
                Log.i(TAG,"getPurchases:fail::${result.debugMessage}")
                observer.onError(BillingRequestException(result))
            }
        }

        return observer.toObservable()
    }

    fun init():Observable<Boolean>{
        var observer = this.initObserver
        Log.i(TAG,"init")
        // An already connected client answers immediately and leaves initObserver untouched.
        return if(this.service.isReady){
            Observable.just(true)
        }
        else if(observer == null){
            observer = ReplayProcessor.create<Boolean>()

            // The processor is stored before startConnection so that the setup callback can find
            // it, and later init calls reuse it instead of opening a second connection.
            this.initObserver = observer

            this.service.startConnection(this)

            return observer.toObservable()
        }
        else observer.toObservable()
    }

    fun disconnect(){
        this.service.endConnection()
        // Calling the handler directly clears initObserver, so a later init starts a fresh
        // connection.
        this.onBillingServiceDisconnected()
    }

    fun purchase(p_activity: Activity, p_skuDetails: SkuDetails): Observable<Purchase> {
        var observer = this.purchaseRequests[p_skuDetails.sku]

        // Repeated purchase calls for the same sku before a result arrives share one processor and
        // receive the same outcome.
        if(observer == null) observer = ReplayProcessor.create<Purchase>()

        this.purchaseRequests[p_skuDetails.sku] = observer

        // The purchase outcome does not come back here; it arrives asynchronously in
        // onPurchasesUpdated.
        this.service.launchBillingFlow(p_activity, BillingFlowParams.newBuilder().setSkuDetails(p_skuDetails).build())

        return observer.toObservable()
    }

    //utils

    private fun acknowledge(p_purchases:List<Purchase>){
        for(purchase in p_purchases){
            // Only PURCHASED items that are not yet acknowledged get acknowledged; pending ones
            // are skipped, and the acknowledge result is only logged.
            if(purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) continue

            Log.i(TAG,"acknowledge")

            service.acknowledgePurchase(AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()){ billingResult ->
                Log.i(TAG,"acknowledge:result::${billingResult.responseCode == BillingClient.BillingResponseCode.OK}")
            }
        }
    }

    private fun isOK(p_result:BillingResult):Boolean{
        return p_result.responseCode == BillingClient.BillingResponseCode.OK
    }

    //interfaces

    override fun onBillingSetupFinished(p_result: BillingResult) {
        val observer = this.initObserver
        // When no init is pending, for example after disconnect cleared it, the setup result is
        // ignored.
        if(observer == null) return
        this.initObserver = null
        // Setup counts as successful only if subscriptions are also supported, so an OK setup on a
        // client without subscription support still errors, carrying an OK response code.
        if(this.isOK(p_result) && this.isSubscriptionsSupported) {
            Log.i(TAG, "onBillingSetupFinished:success")
            observer.onNext(true)
            observer.onComplete()
        }
        else{
            Log.i(TAG, "onBillingSetupFinished:fail::${p_result.debugMessage}")
            observer.onError(BillingRequestException(p_result))
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.i(TAG, "onBillingServiceDisconnected")
        this.initObserver = null
    }

    override fun onPurchasesUpdated(p_result: BillingResult, p_purchases: MutableList<Purchase>?) {
        val purchases = PurchaseUtil.map(p_purchases)
        // A snapshot is iterated so that entries can be removed from purchaseRequests inside the
        // loop.
        val observers = this.purchaseRequests.toMap()

        Log.i(TAG, "onPurchasesUpdated")

        if(p_purchases != null) this.acknowledge(p_purchases)

        for(sku in observers.keys){
            val purchase = purchases[sku]
            val observer = observers[sku]

            // Every pending request is removed whatever the outcome, so a later purchase call for
            // that sku creates a new processor.
            this.purchaseRequests.remove(sku)

            if(observer == null) continue

            if(p_result.responseCode == BillingClient.BillingResponseCode.OK){
                // A request whose sku is missing from an OK update is dropped and gets no event,
                // so its subscriber never terminates.
                if(purchase == null) continue
                observer.onNext(purchase)
                observer.onComplete()
            }
            else observer.onError(BillingRequestException(p_result))
        }
    }
}

/*
 * Starts a store purchase for one SKU and exposes its outcome as an Observable of a single
 * PurchaseResponse, routed back through the shared RequestEmitter that pairs the returned request
 * ID with this subscription's emitter.
 */
package com.jalsator.dependencies.amazon.iap.services;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.PurchaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * Service for posting purchase requests to Amazon Store
 */
public class PerformPurchase
{
    /* PROTECTED VARS */
    protected RequestEmitter m_requestEmitter;
    /* end PROTECTED VARS */


    /* CONSTRUCTOR */

    public PerformPurchase(RequestEmitter requestEmitter)
    {
        this.m_requestEmitter = requestEmitter;
    }

    /* end CONSTRUCTOR */


    /* PUBLIC */

    public Observable<PurchaseResponse> execute(String sku)
    {
        return
            Observable
            .create((ObservableOnSubscribe<PurchaseResponse>)
            (emitter) ->
            {
                // The purchase starts at subscription time, not when execute is called, so an
                // Observable that is never subscribed never starts a purchase.
                this
                .m_requestEmitter
                .addRequestEmitter
                (
                    PurchasingService.purchase(sku),
                    emitter
                );
            });
    }

    /* end PUBLIC */

}

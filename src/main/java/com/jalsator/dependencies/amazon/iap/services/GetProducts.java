package com.jalsator.dependencies.amazon.iap.services;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Set;

/**
 * Service that posts to Amazon Store to retrieve products for provided skus
 */
public class GetProducts
{
    /* PROTECTED VARS */
    protected RequestEmitter m_requestEmitter;
    /* end PROTECTED VARS */


    /* CONSTRUCTOR */

    public GetProducts(RequestEmitter requestEmitter)
    {
        this.m_requestEmitter = requestEmitter;
    }

    /* end CONSTRUCTOR */


    /* PUBLIC */

    public Observable<ProductDataResponse> execute(Set<String> skus)
    {
        /**
         * Execute request to store and emit response
         */
        return Observable.create(
            (ObservableOnSubscribe<ProductDataResponse>)
            (ObservableEmitter<ProductDataResponse> observableEmitter) ->
            {
                // Nothing is sent to the store until something subscribes, and each subscription
                // sends a new request. The emitter is filed under the returned request id so that
                // RequestEmitter can finish it when the product data callback arrives.
                this.m_requestEmitter.addRequestEmitter
                (
                    PurchasingService.getProductData(skus),
                    observableEmitter
                );
            }
        );
    }

    /* end PUBLIC */

}

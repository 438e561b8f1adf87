/*
 * Asks the Amazon store for the user's purchase updates and delivers the single response as an
 * Observable. The request is sent at subscription, and its request ID is registered with the
 * emitter in the shared RequestEmitter, which completes the stream when the store calls back.
 */
package com.jalsator.dependencies.amazon.iap.services;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.jalsator.rx.RxScheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GetPurchases
{
    /* PROTECTED VARS */
    protected RequestEmitter m_requestEmitter;
    /* end PROTECTED VARS */


    /* CONSTRUCTOR */

    public GetPurchases(RequestEmitter requestEmitter)
    {
        this.m_requestEmitter = requestEmitter;
    }

    /* end CONSTRUCTOR */


    /* PUBLIC */

    public Observable<PurchaseUpdatesResponse> execute(boolean clearPendingTransactions)
    {

        // Each subscription issues a fresh getPurchaseUpdates call. Unlike the other request
        // services here, the stream also passes through RxScheduler.apply() before it is returned.
        return Observable

            .create(
                (ObservableOnSubscribe<PurchaseUpdatesResponse>)
                (ObservableEmitter<PurchaseUpdatesResponse> observableEmitter) ->
                {
                    this.m_requestEmitter.addRequestEmitter
                    (
                        PurchasingService.getPurchaseUpdates(clearPendingTransactions),
                        observableEmitter
                    );
                }
            )
            .compose
            (
                RxScheduler.apply()
            )
        ;
    }

    /* end PUBLIC */

}

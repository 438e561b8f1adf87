/*
 * Wraps the store's user-data request in an Observable that emits the one UserDataResponse for
 * that request and then completes, by registering the request ID and its emitter with the shared
 * RequestEmitter.
 */
package com.jalsator.dependencies.amazon.iap.services;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.UserDataResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GetUserData
{
    /* PROTECTED VARS */
    protected RequestEmitter m_requestEmitter;
    /* end PROTECTED VARS */


    /* CONSTRUCTOR */

    public GetUserData(RequestEmitter requestEmitter)
    {
        this.m_requestEmitter = requestEmitter;
    }

    /* end CONSTRUCTOR */


    /* PUBLIC */

    public Observable<UserDataResponse> execute()
    {
        // Nothing is sent until subscription; subscribing twice sends two separate requests, each
        // matched to its own emitter by request ID.
        return Observable
            .create(
                (ObservableOnSubscribe<UserDataResponse>)
                (ObservableEmitter<UserDataResponse> observableEmitter) ->
                {

                    this
                        .m_requestEmitter
                        .addRequestEmitter(PurchasingService.getUserData(), observableEmitter);

                }
            )
        ;
    }

    /* end PUBLIC */

}

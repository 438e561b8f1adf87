/*
 * Receives the store's purchasing callbacks and forwards each response to the emitter registered
 * under the same request ID. Request services call addRequestEmitter right after starting a store
 * request; the matching callback later looks that ID up, emits the response once and completes the
 * stream. Responses reach subscribers only if this instance is the listener receiving those
 * callbacks.
 */
package com.jalsator.dependencies.amazon.iap.services;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;

/**
 * Intermediary service for linking Amazon Store callbacks to pending observable emitters
 */
public class RequestEmitter implements PurchasingListener
{
    /* PROTECTED VARS */
    protected HashMap<RequestId, ObservableEmitter<?>> m_requests;
    /* end PROTECTED VARS */


    /* CONSTRUCTOR */

    public RequestEmitter()
    {
        this.m_requests = new HashMap<>();
    }

    /* end CONSTRUCTOR */


    /* PUBLIC */

    public void addRequestEmitter(RequestId requestId, ObservableEmitter<?> emitter)
    {
        // A second registration under an equal request ID replaces the first emitter.
        this.m_requests.put(requestId, emitter);
    }

    /* end PUBLIC */


    /* PROTECTED */

    protected <T> void emitResponse(RequestId requestId, T response)
    {
        // Responses whose request ID was never registered, or was already answered, are ignored.
        if(this.m_requests.containsKey(requestId))
        {
            try
            {
                // Removing before emitting means each request is answered at most once; the
                // unchecked cast relies on the caller having registered an emitter of the matching
                // response type.
                ObservableEmitter<T> observableEmitter = (ObservableEmitter)this.m_requests.remove(requestId);
                observableEmitter.onNext(response);
                // Any exception thrown by the emitter or its downstream is caught and dropped
                // here, so it never reaches the store's callback.
                observableEmitter.onComplete();

            } catch(final Throwable t){}
        }
    }

    /* end PROTECTED */


    /* AMAZON PURCHASING LISTENER */

    @Override
    public void onUserDataResponse(UserDataResponse response)
    {
        this.emitResponse(response.getRequestId(), response);
    }

    @Override
    public void onProductDataResponse(ProductDataResponse response)
    {
        this.emitResponse(response.getRequestId(), response);
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response)
    {
        this.emitResponse(response.getRequestId(), response);
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response)
    {
        this.emitResponse(response.getRequestId(), response);
    }

    /* end AMAZON PURCHASING LISTENER */

}

/*
 * Base for JSON HTTP services whose request parameters are P and whose decoded results are R. send
 * builds an OkHttp request with the versioned accept and JSON content-type headers, then lets a
 * subclass extend it through buildRequest before enqueuing it. The response body is parsed by a
 * ResponseDecoder that wraps the subclass-supplied m_decoder, so a body marked unsuccessful
 * reaches subscribers as an error.
 */
package com.jalsator.media.account.common.services;

import com.jalsator.media.account.common.services.decoders.ResponseDecoder;
import com.jalsator.net.json.IJSONObjectDecoder;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.jalsator.net.okhttp.OkHTTPStringTranslator;
import com.jalsator.rx.RxScheduler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class AbstractService<P, R>
{
    protected static final String k_HEADER_VERSION = "application/vnd.jalsator.v1+json";
    protected static final String k_HEADER_CONTENT_TYPE = "application/json";
    protected static final String k_HEADER_TOKEN = "X-Access-Token";
    /**
     * Shared Gson instance with HTML escaping disabled, available to subclasses.
     */
    protected static final Gson k_STRINGIFIER = new GsonBuilder().disableHtmlEscaping().create();

    protected OkHttpClient m_client;
    /**
     * Must be set by the subclass. It is read when a subscription runs, not when send is called.
     */
    protected IJSONObjectDecoder<R> m_decoder;
    public String url;

    public AbstractService(OkHttpClient client, String url)
    {
        m_client = client;
        this.url = url;
    }

    /**
     * Hook that returns the builder to use. The default adds nothing, so subclasses override it to
     * set, for example, the method, body or extra headers.
     */
    protected Request.Builder buildRequest(Request.Builder builder,P params)
    {
        return builder;
    }

    public Observable<R> send(final P params)
    {
        // Nothing is sent until something subscribes, and each subscription builds and enqueues
        // its own request.
        return Observable.create(new ObservableOnSubscribe<R>()
        {
            @Override
            public void subscribe(ObservableEmitter<R> emitter)
            {
                try
                {
                    Request.Builder builder = new Request.Builder().url(url)
                            .addHeader("accept", k_HEADER_VERSION)
                            .addHeader("content-type", k_HEADER_CONTENT_TYPE);

                    // The hook runs after the default headers are added, so those headers are
                    // already on the builder it receives.
                    builder = buildRequest(builder, params);

                    Call call = m_client.newCall(builder.build());

                    call.enqueue(new OkHTTPCallback<>(emitter, new OkHTTPStringTranslator<R>(new ResponseDecoder<>(m_decoder))));
                }
                catch (Throwable throwable)
                {
                    // Failures while building or enqueuing the request, such as a malformed url,
                    // go to the subscriber instead of being thrown.
                    emitter.onError(throwable);
                }
            }

        }).compose(RxScheduler.<R>apply());
    }
}

/*
 * Fetches the configuration with OkHttp and exposes it as an Observable<Config>. Each subscription
 * builds a GET request for url, enqueues it asynchronously, and hands the emitter and a
 * ConfigDecoder-backed translator to OkHTTPCallback.
 */
package com.fenvera.apps.svod.config.services;

import com.fenvera.apps.svod.config.data.Config;
import com.fenvera.apps.svod.config.data.decoders.ConfigDecoder;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.jalsator.net.okhttp.OkHTTPStringTranslator;
import com.jalsator.rx.RxScheduler;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetConfigService {

    protected OkHttpClient m_client;

    /**
     * Null when built with the one-argument constructor, so it must be assigned before
     * subscribing.
     */
    public String url;

    public GetConfigService(OkHttpClient client) {
        this(client, null);
    }

    public GetConfigService(OkHttpClient client, String url) {
        this.m_client = client;
        this.url = url;
    }

    public Observable<Config> get() {

        return Observable.<Config>create((emitter) -> {
            try {

                Request request = new Request.Builder()
                        .url(this.url)
                        .build();

                this.m_client.newCall(request)
                        .enqueue(new OkHTTPCallback<>(
                                emitter,
                                new OkHTTPStringTranslator(new ConfigDecoder())
                        ));

            } catch (Throwable e) {
                // Request.Builder.url throws on a null or malformed address, and catching here
                // turns that into an onError signal.
                emitter.onError(e);
            }
        }).compose(RxScheduler.apply());

    }

}

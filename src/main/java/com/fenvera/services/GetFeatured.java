/*
 * Loads the featured promo list as a cold Observable. Each subscription enqueues a GET on the
 * OkHttp client and passes the emitter, together with an array translator that wraps PromoDecoder,
 * to OkHTTPCallback. The stream then goes through RxScheduler.apply().
 */
package com.fenvera.services;

import com.fenvera.data.Promo;
import com.fenvera.data.decoders.PromoDecoder;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.jalsator.net.okhttp.OkHTTPJSONArrayListTranslator;
import com.jalsator.rx.RxScheduler;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetFeatured
{
    protected OkHttpClient m_client;

    public String url;

    public GetFeatured(OkHttpClient a_client)
    {
        // The default endpoint selects the featured list through its query string.
        this(a_client, "https://prod.cms.media-host.example/mobile-app/?get=featured");
    }

    public GetFeatured(OkHttpClient a_client, String a_url)
    {
        m_client = a_client;
        url = a_url;
    }

    // -- Public Interface -------------------------------------------------------------
    //
    public Observable<ArrayList<Promo>> get()
    {
        return Observable.<ArrayList<Promo>>create(a_emitter -> {
            try
            {
                // The url field is read on every subscription, so reassigning it changes later
                // requests. A failure while building or enqueueing the request is handled by the
                // catch below.
                Request l_request = new Request.Builder().url(url).build();
                m_client.newCall(l_request).enqueue(new OkHTTPCallback<ArrayList<Promo>>(a_emitter, new OkHTTPJSONArrayListTranslator(new PromoDecoder())));
            }
            catch(Throwable l_err)
            {
                a_emitter.onError(l_err);
                a_emitter.onComplete();
            }
        }).compose(RxScheduler.<ArrayList<Promo>>apply());
    }
}

/*
 * Fetches one JSON object from url and emits its description text as a cold Observable. Each
 * subscription builds a GET request, enqueues it on the OkHttp client and gives the emitter to
 * OkHTTPCallback with an object translator that wraps DescriptionDecoder.
 */
package com.fenvera.services;

import com.fenvera.services.decoders.DescriptionDecoder;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator;
import com.jalsator.rx.RxScheduler;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetDescription
{
    protected OkHttpClient m_client;

    public String url;

    public GetDescription(OkHttpClient a_client)
    {
       // There is no default endpoint here, so url must be assigned through the public field
       // before subscribing.
       this(a_client, null);
    }

    public GetDescription(OkHttpClient a_client, String a_url)
    {
        m_client = a_client;
        url = a_url;
    }

    // -- Public Interface -------------------------------------------------------------
    //
    public Observable<String> get()
    {
        return Observable.<String>create(a_emitter -> {
            try
            {
                // url is read at subscription time, so setting the field after get() but before
                // subscribing still takes effect.
                Request l_request = new Request.Builder().url(url).build();
                m_client.newCall(l_request).enqueue(new OkHTTPCallback<String>(a_emitter, new OkHTTPJSONObjectTranslator(new DescriptionDecoder())));
            }
            catch(Throwable l_err)
            { a_emitter.onError(l_err); }
        }).compose(RxScheduler.<String>apply());
    }
}

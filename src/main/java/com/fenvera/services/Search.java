/*
 * Runs a text search and emits the matching content items as a cold Observable. Each subscription
 * builds the query from url and a SearchParams, then sends it with OkHttp. The emitter goes to
 * OkHTTPCallback with an array translator that wraps ContentDecoder, and the stream passes through
 * RxScheduler.apply().
 */
package com.fenvera.services;

import com.fenvera.data.IContent;
import com.fenvera.data.decoders.ContentDecoder;
import com.fenvera.services.params.SearchParams;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.jalsator.net.okhttp.OkHTTPJSONArrayListTranslator;
import com.jalsator.rx.RxScheduler;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Search
{
    protected OkHttpClient m_client;

    public String url;

    public Search(OkHttpClient a_client)
    {
        // The default is the base endpoint; the search term is carried in the query string.
        this(a_client, "https://prod.cms.media-host.example/mobile-app/");
    }

    public Search(OkHttpClient a_client, String a_url)
    {
        m_client = a_client;
        url = a_url;
    }

    // -- Public Interface -------------------------------------------------------------
    //
    public Observable<ArrayList<IContent>> get(SearchParams a_params)
    {
        return Observable.<ArrayList<IContent>>create(l_emitter -> {
            try
            {
                // The URL is built inside the subscription, so url and the params are read when
                // subscribed, and a parse failure here reaches onError.
                HttpUrl.Builder l_builder = HttpUrl.parse(url).newBuilder();
                if(a_params.contentTypes != null && a_params.contentTypes.size() > 0)
                { l_builder.addQueryParameter("contentTypes", "" + a_params.contentTypes.toString()); }

                // The search parameter is added on every call, whether or not contentTypes was
                // set.
                l_builder.addQueryParameter("search", a_params.value);

                Request l_request = new Request.Builder().url(l_builder.build()).build();
                m_client.newCall(l_request).enqueue(new OkHTTPCallback<ArrayList<IContent>>(l_emitter, new OkHTTPJSONArrayListTranslator(new ContentDecoder())));
            }
            catch(Throwable l_err)
            { l_emitter.onError(l_err); }
        }).compose(RxScheduler.<ArrayList<IContent>>apply());
    }
}

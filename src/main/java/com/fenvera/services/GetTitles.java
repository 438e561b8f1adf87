/*
 * Queries titles filtered by content type, ids or tags, and emits the decoded list as a cold
 * Observable. get() turns a GetTitlesParams into query parameters on url. Each subscription sends
 * that one URL through OkHttp, with an array translator that wraps TitleDecoder. Results pass
 * through RxScheduler.apply().
 */
package com.fenvera.services;

import com.fenvera.data.Title;
import com.fenvera.data.decoders.TitleDecoder;
import com.fenvera.services.params.GetTitlesParams;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.jalsator.net.okhttp.OkHTTPJSONArrayListTranslator;
import com.jalsator.rx.RxScheduler;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetTitles
{
    protected OkHttpClient m_client;

    public String url;

    public GetTitles(OkHttpClient a_client)
    {
        this(a_client, "https://prod.cms.media-host.example/mobile-app/titles.php");
    }

    public GetTitles(OkHttpClient a_client, String a_url)
    {
        m_client = a_client;
        url = a_url;
    }

    // -- Public Interface -------------------------------------------------------------
    //
    public Observable<ArrayList<Title>> get(GetTitlesParams a_params)
    {
        // Both url and the params are captured here when get() runs, not when the Observable is
        // subscribed.
        HttpUrl.Builder l_builder = HttpUrl.parse(url).newBuilder();

        if(a_params.contentTypes != null && a_params.contentTypes.size() > 0)
        { l_builder.addQueryParameter("content_types", "" + a_params.contentTypes.toString()); }

        // ids take priority: when both ids and tags are non-empty, only ids is sent. tags is used
        // only when ids is null or empty.
        if(a_params.ids != null && a_params.ids.size() > 0)
        { l_builder.addQueryParameter("ids", "" + a_params.ids.toString()); }
        else if(a_params.tags != null && a_params.tags.size() > 0)
        { l_builder.addQueryParameter("tags", "" + a_params.tags.toString()); }

        // Only a true value adds the flag; false is expressed by leaving the parameter out.
        if(a_params.includeContent)
        { l_builder.addQueryParameter("include_content", "true"); }

        return Observable.<ArrayList<Title>>create(a_emitter -> {
            try
            {
                Request l_request = new Request.Builder()
                    .url(l_builder.build())
                    .build();
                m_client.newCall(l_request).enqueue(new OkHTTPCallback<ArrayList<Title>>(a_emitter, new OkHTTPJSONArrayListTranslator(new TitleDecoder())));
            }
            catch(Throwable l_err)
            { a_emitter.onError(l_err); }
        }).compose(RxScheduler.<ArrayList<Title>>apply());
    }
}

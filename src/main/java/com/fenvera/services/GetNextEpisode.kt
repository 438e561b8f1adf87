/*
 * Fetches the episode that follows a given ID by appending the ID and "next" as path segments to
 * the base URL, then decoding the response body as a Title.
 */
package com.fenvera.services

import com.fenvera.data.Title
import com.fenvera.data.decoders.TitleDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GetNextEpisode(private val client:OkHttpClient, var url:String = "https://api.svod.example/show/episodes")
{
    fun execute(p_id:String):Observable<Title>
    {
        return Observable.create<Title>()
        {
            try
            {
                // With the default url and ID 42 this gives .../show/episodes/42/next;
                // addPathSegment encodes the ID as one segment, and a url that toHttpUrl cannot
                // parse throws into the catch below.
                val urlBuilder = this.url.toHttpUrl().newBuilder()
                        .addPathSegment(p_id)
                        .addPathSegment("next")

                client.newCall(Request.Builder().url(urlBuilder.build()).build()).enqueue(OkHTTPCallback<Title>(it, OkHTTPJSONObjectTranslator(TitleDecoder()), 200))
            }
            catch(e:Throwable)
            {
                it.onError(e)
            }

        }.compose(RxScheduler.apply());
    }

}

/*
 * Wraps a single OkHttp GET of url in an Observable that emits the decoded GetEpisodesResponse,
 * with RxScheduler applied to the stream.
 */
package com.fenvera.services

import com.fenvera.services.decoders.GetEpisodesDecoder
import com.fenvera.services.responses.GetEpisodesResponse
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

class GetEpisodes(private val client: OkHttpClient, var url:String = "https://api.svod.example/show/episodes")
{
    fun execute():Observable<GetEpisodesResponse>
    {
        return Observable.create<GetEpisodesResponse>()
        {
            try
            {
                // url is read when a subscriber arrives, not when execute is called;
                // GetAllEpisodes sets url just before calling execute.
                client.newCall(Request.Builder().url(url).build()).enqueue(OkHTTPCallback<GetEpisodesResponse>(it, OkHTTPJSONObjectTranslator(GetEpisodesDecoder())))
            }
            catch(e:Throwable)
            {
                // Errors from building or enqueuing the call, such as a malformed url, go to the
                // subscriber instead of escaping create.
                it.onError(e)
            }

        }.compose(RxScheduler.apply());
    }

}

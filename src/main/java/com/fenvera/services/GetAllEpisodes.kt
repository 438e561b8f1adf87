/*
 * Gathers every page of episodes into one list by pointing the shared GetEpisodes service at each
 * next link in turn and chaining the requests through flatMap. The same results list is passed
 * down the whole recursion and filtered only once the last page arrives.
 */
package com.fenvera.services

import com.fenvera.data.Title
import io.reactivex.Observable

class GetAllEpisodes(private val service:GetEpisodes)
{
    /**
     * Copied from the service once, at construction; load overwrites service.url, but execute
     * always starts again from this value.
     */
    var url = service.url

    fun execute():Observable<List<Title>>
    {
        return load(url, mutableListOf())
    }

    // follows the "next" links page by page, then drops titles with duplicate IDs
    internal fun load(p_url:String, p_results:MutableList<Title>):Observable<List<Title>>
    {
        service.url = p_url
        return service.execute().flatMap()
        {
            p_results.addAll(it.results)
            if(it.hasNext == true && it.next != null)
            {
                load(it.next, p_results)
            }
            else
            {
                val filtered:MutableList<Title> = mutableListOf()
                val ids = mutableSetOf<String>()

                // Keeps the first title seen for each ID in page order, so IDs A, B, A give A, B.
                for(title in p_results)
                {
                    if (!ids.contains(title.ID))
                    {
                        filtered.add(title)
                        ids.add(title.ID)
                    }
                }

                return@flatMap Observable.just(filtered.toList())
            }
        }
    }

}

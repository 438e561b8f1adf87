/*
 * Turns one JSON page from the episodes endpoint into a GetEpisodesResponse, decoding its results
 * array with TitleDecoder.
 */
package com.fenvera.services.decoders

import com.fenvera.data.decoders.TitleDecoder
import com.fenvera.services.responses.GetEpisodesResponse
import com.jalsator.net.json.AbstractJSONDecoder
import org.json.JSONObject

class GetEpisodesDecoder:AbstractJSONDecoder<GetEpisodesResponse>()
{
    override fun decode(p_input: JSONObject):GetEpisodesResponse
    {
        // Missing keys fall back to defaults: count to 0, has_next to false, and next to an empty
        // string.
        val count = p_input.optInt("count")
        val hasNext = p_input.optBoolean("has_next", false)
        val next = p_input.optString("next")
        val results = TitleDecoder().decode(p_input.optJSONArray("results"))

        return GetEpisodesResponse(count, hasNext, next, results)
    }
}

/*
 * Builds Placements from the "display" object of a JSON object, decoding each entry into an Ad
 * through HashMapDecoder and AdJSONDecoder.
 */
package com.jalsator.ads.common.data.decoders;

import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.common.data.Placements;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.HashMapDecoder;

import org.json.JSONObject;

public class PlacementsJSONDecoder extends AbstractJSONDecoder<Placements>
{
    public PlacementsJSONDecoder()
    {

    }

    @Override
    public Placements decode(JSONObject object) throws Throwable
    {
        Placements placements = new Placements();

        try
        {
            // getJSONObject throws when "display" is missing or is not an object.
            placements.display = new HashMapDecoder<Ad>(new AdJSONDecoder()).decode(object.getJSONObject("display"));
        }
        catch (Exception e)
        {
            // The exception is rethrown as a RuntimeException that keeps only the original
            // message.
            throw new RuntimeException(e.getMessage());
        }

        return placements;
    }
}

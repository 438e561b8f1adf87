/*
 * Builds a Promo from a JSON object by copying its text fields with optString, so absent keys
 * become empty strings, and by decoding the images object into a map keyed by image name.
 */
package com.fenvera.data.decoders;

import com.fenvera.data.Image;
import com.fenvera.data.Promo;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.HashMapDecoder;
import com.jalsator.net.json.IJSONDecoder;

import org.json.JSONObject;

public class PromoDecoder extends AbstractJSONDecoder<Promo> {

    protected static HashMapDecoder<Image> k_IMAGES_DECODER = new HashMapDecoder<Image>((IJSONDecoder<Image>) new ImageDecoder());

    @Override
    public Promo decode(JSONObject source) throws Throwable {

        Promo result = new Promo();

        result.callToAction = source.optString("callToAction");
        result.detail = source.optString("detail");
        result.heading = source.optString("heading");
        result.images = k_IMAGES_DECODER.decode(source.optJSONObject("images"));
        result.title = source.optString("title");
        result.url = source.optString("url");

        return result;
    }
}

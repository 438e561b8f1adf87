/*
 * Builds an Ad from a JSON object. An optional "params" object becomes a Bundle through
 * ParamsJSONDecoder, and "contentId" and "sizes" each pass through a value selector to become the
 * ID and the AdSize list.
 */
package com.jalsator.ads.common.data.decoders;

import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.common.data.AdSize;
import com.jalsator.net.StringDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.IJSONValueSelector;
import com.jalsator.net.json.JSONPlatformValueSelector;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdJSONDecoder extends AbstractJSONDecoder<Ad>
{
    public static IJSONValueSelector defaultSizeSelector = new JSONPlatformValueSelector<ArrayList<AdSize>>(new AdSizeStringDecoder());
    public static IJSONValueSelector defaultStringSelector = new JSONPlatformValueSelector<String>(new StringDecoder());

    protected static final ParamsJSONDecoder k_PARAMS_DECODER = new ParamsJSONDecoder();
    /**
     * Instances start with the shared static selectors; reassigning the static fields changes the
     * defaults for decoders created afterwards.
     */
    protected IJSONValueSelector m_sizeSelector = AdJSONDecoder.defaultSizeSelector;
    protected IJSONValueSelector m_stringSelector = AdJSONDecoder.defaultStringSelector;

    @Override
    public Ad decode(JSONObject value) throws Throwable
    {
        Ad ad = new Ad();

        // Without a "params" key, the Ad keeps the empty Bundle created by its constructor.
        if (value.has("params"))
        {
            ad.params = AdJSONDecoder.k_PARAMS_DECODER.decode(value.getJSONObject("params"));
        }
        // opt yields null for a missing key instead of throwing, and the selector's result is cast
        // directly.
        ad.ID = (String)this.m_stringSelector.get(value.opt("contentId"));
        ad.sizes = (ArrayList<AdSize>)this.m_sizeSelector.get(value.opt("sizes"));

        return ad;
    }
}

/*
 * Converts each key of a JSON object into a String entry in a Bundle, passing every value through
 * a value selector.
 */
package com.jalsator.ads.common.data.decoders;

import android.os.Bundle;

import com.jalsator.net.json.IJSONValueSelector;
import com.jalsator.net.json.JSONPlatformValueSelector;

import java.util.Iterator;

import org.json.JSONObject;

public class ParamsJSONDecoder
{
    public static IJSONValueSelector defaultValueSelector = new JSONPlatformValueSelector<String>();
    protected IJSONValueSelector m_valueSelector;

    public ParamsJSONDecoder()
    {
        this.m_valueSelector = ParamsJSONDecoder.defaultValueSelector;
    }

    /**
     * Lets a caller supply a different selector instead of the shared default.
     */
    public ParamsJSONDecoder(IJSONValueSelector valueSelector)
    {
        this.m_valueSelector = valueSelector;
    }

    public Bundle decode(JSONObject params) throws Throwable
    {
        Bundle bundle = new Bundle();
        Iterator<String> keys = params.keys();

        while(keys.hasNext())
        {
            // An exception while selecting or casting one value skips only that key, so the Bundle
            // holds just the entries that converted.
            try
            {
                String key = keys.next();

                bundle.putString(key, (String)this.m_valueSelector.get(params.opt(key)));
            }
            catch(Exception e){}
        }

        return bundle;
    }
}

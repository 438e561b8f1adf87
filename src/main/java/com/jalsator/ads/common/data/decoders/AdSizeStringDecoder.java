package com.jalsator.ads.common.data.decoders;

import com.jalsator.ads.common.data.AdSize;
import com.jalsator.ads.common.utils.AdUtil;
import com.jalsator.net.IObjectDecoder;

import java.util.ArrayList;

/**
 * Decodes a comma-separated list of sizes ("BANNER,300x250") into {@link AdSize}s.
 */
public class AdSizeStringDecoder implements IObjectDecoder<ArrayList<AdSize>>
{
    @Override
    public ArrayList<AdSize> decode(Object input) throws Throwable
    {
        // The input must be a String; any other type throws ClassCastException.
        return AdUtil.createSizesFromString((String)input);
    }
}

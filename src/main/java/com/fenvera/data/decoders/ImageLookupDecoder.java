/*
 * Decodes a JSON object of named images into a map, running each value through this class's own
 * JSONPlatformValueSelector around an ImageDecoder.
 */
package com.fenvera.data.decoders;

import com.fenvera.data.Image;
import com.jalsator.net.json.HashMapDecoder;
import com.jalsator.net.json.JSONPlatformValueSelector;
import com.jalsator.screen.ScreenType;

import java.util.HashMap;

import org.json.JSONObject;

public class ImageLookupDecoder {

    public static void setScreenType(ScreenType screenType) {
        // Sets only this class's selector; unlike ImageDecoder.setScreenType, TV is not replaced
        // here.
        k_IMAGE_DECODER.screenType = screenType;
    }

    protected static final JSONPlatformValueSelector k_IMAGE_DECODER = new JSONPlatformValueSelector(new ImageDecoder());
    protected static HashMapDecoder<Image> k_IMAGES_DECODER = new HashMapDecoder<Image>(k_IMAGE_DECODER);

    public HashMap<String, Image> decode(JSONObject source) throws Throwable {

        HashMap<String, Image> images = k_IMAGES_DECODER.decode(source);

        return images;
    }
}

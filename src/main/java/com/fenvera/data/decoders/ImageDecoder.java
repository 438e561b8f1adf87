/*
 * Decodes Image objects from JSON through one static JSONPlatformValueSelector wrapping
 * InternalImageDecoder, so every ImageDecoder shares that selector and the screenType set through
 * setScreenType. All three decode overloads delegate to that selector and cast its result;
 * InternalImageDecoder itself copies only width, height and url from a JSONObject.
 */
package com.fenvera.data.decoders;

import com.fenvera.data.Image;
import com.jalsator.net.IObjectDecoder;
import com.jalsator.net.json.IJSONDecoder;
import com.jalsator.net.json.JSONPlatformValueSelector;
import com.jalsator.screen.ScreenType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageDecoder implements IObjectDecoder<Image>, IJSONDecoder<Image> {

    public static void setScreenType(ScreenType screenType) {
        // TV is stored as TABLET_LARGE; every other screen type, null included, is stored as
        // given.
        k_IMAGE_DECODER.screenType = screenType == ScreenType.TV ? ScreenType.TABLET_LARGE : screenType;
    }

    protected static final JSONPlatformValueSelector k_IMAGE_DECODER = new JSONPlatformValueSelector(new ImageDecoder.InternalImageDecoder());

    @Override
    public Image decode(Object source) throws Throwable {
        return (Image) k_IMAGE_DECODER.decode(source);
    }

    @Override
    public Image decode(JSONObject source) throws Throwable {
        return (Image) k_IMAGE_DECODER.decode(source);
    }

    @Override
    public ArrayList<Image> decode(JSONArray source) throws Throwable {
        return (ArrayList<Image>) k_IMAGE_DECODER.decode(source);
    }

    protected static class InternalImageDecoder implements IObjectDecoder {

        @Override
        public Image decode(Object source) throws Throwable {

            // Expects a JSONObject; any other source fails this cast with ClassCastException.
            JSONObject object = (JSONObject) source;
            Image image = new Image();

            // Under the opt defaults a missing width or height becomes 0 and a missing url an
            // empty string.
            image.width = object.optInt("width");
            image.height = object.optInt("height");
            image.url = object.optString("url");

            return image;
        }
    }
}

/*
 * Model of a promotional item with text fields, an optional map of keyed Images and a url. It
 * implements IContent but not ILikable, so it has no liked state.
 */
package com.fenvera.data;

import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.DataType;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class Promo implements IContent
{
    public String ID;
    public String callToAction;
    public ContentType contentType;
    public String detail;
    public String heading;
    public HashMap<String, Image> images;
    public DataType type = DataType.PROMO;
    public String title;
    public String url;

    /**
     * Starts every Promo with contentType PROMO, matching the type default of PROMO.
     */
    public Promo()
    {
        this.contentType = ContentType.PROMO;
    }

    @Override
    public ContentType getContentType()
    {
        return contentType;
    }

    @Override
    public String getID()
    {
        return ID;
    }

    /**
     * Looks up the Image under key and returns its url, or null if the key is absent. images must
     * be assigned first, because it starts null.
     */
    public String getImageURL(String key)
    {
        return images.containsKey(key)? images.get(key).url : null;
    }

    @Override
    public DataType getType()
    {
        return type;
    }

    public static class ImageKey
    {
        public static final String HERO = "hero";
    }
}

/*
 * Plain model of a content collection: public fields that Parceler copies into a Parcel, plus
 * ILikable accessors that read them, with setLiked as the one mutator. The content list, images
 * map and tags start empty rather than null.
 */
package com.fenvera.data;

import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.DataType;
import com.fenvera.data.parcelers.ContentListParceler;
import com.jalsator.data.StringSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class Collection implements ILikable
{
    public static class ImageKey
    {
        public static final String LOGO = "logo";
        public static final String PAGE = "page";
        public static final String POSTER = "poster";
    }

    /**
     * The converter annotation routes this list through ContentListParceler when the object is
     * parcelled.
     */
    @ParcelPropertyConverter(ContentListParceler.class) public ArrayList<IContent> content = new ArrayList<>();
    public String contentRating;
    public ContentType contentType;
    public long dateExpired;
    public long datePublished;
    public String description;
    public String franchiseTag;
    public String ID;
    public HashMap<String, Image> images = new HashMap<>();
    public boolean liked;
    public StringSet tags = new StringSet();
    public String title;
    /**
     * Defaults to COLLECTION, and a parcel carrying another name overwrites it on read.
     */
    public DataType type = DataType.COLLECTION;

    public String cast;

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
     * Returns the url of the Image stored under key, or null when the key is absent from images.
     */
    public String getImageURL(String key)
    {
        return images.containsKey(key)? images.get(key).url : null;
    }

    @Override
    public boolean isLiked()
    {
        return liked;
    }

    @Override
    public void setLiked(boolean value)
    {
        liked = value;
    }

    @Override
    public DataType getType()
    {
        return type;
    }
}

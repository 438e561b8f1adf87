/*
 * Holds one title's metadata: text fields, dates and durations, numbering within a series, images
 * keyed by name, tags and nested content items. TitleDecoder fills it field by field from JSON,
 * and Parceler moves it between components by reading and writing the public fields directly. The
 * ILikable methods expose ID, content type, data type and the liked flag, and equality compares
 * the ID alone, ignoring case.
 */
package com.fenvera.data;

import com.fenvera.apps.svod.utils.DateTimeUtil;
import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.DataType;
import com.fenvera.data.parcelers.ContentListParceler;
import com.jalsator.data.StringSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class Title implements ILikable {

    /**
     * Names under which images are expected in the images map; pass one to getImageURL.
     */
    public static class ImageKey {

        public static final String LOGO = "logo";
        public static final String PAGE = "page";
        public static final String PLAY = "play";
        public static final String POSTER = "poster";
    }

    public String adURL;
    public String contentRating;
    public ContentType contentType;
    public String credits;
    /**
     * TitleDecoder sets -1 when the JSON has no dateExpired.
     */
    public long dateExpired;
    public long datePublished;
    public String description;
    public int duration;
    /**
     * -1 when the source has no episodeNumber, and likewise for seasonNumber.
     */
    public int episodeNumber;
    public String franchiseTag;
    public String ID;
    public int lastProgressTime;
    public long lastSaveTime;
    public int seasonNumber;
    public String title;
    public DataType type = DataType.TITLE;
    public int yearReleased;
    /**
     * Backs both isLiked and setLiked.
     */
    public boolean likable;

    /**
     * ContentListParceler reads and writes this list in place of Parceler's own handling;
     * Title$$Parcelable calls it directly.
     */
    @ParcelPropertyConverter(ContentListParceler.class)
    public ArrayList<IContent> content = new ArrayList<>();
    public HashMap<String, Image> images = new HashMap<>();
    public String seriesPrefix;
    public String seriesTitle;
    public StringSet tags = new StringSet();
    public String playbackID;

    @Override
    public ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public String getID() {
        return this.ID;
    }

    @Override
    public boolean isLiked() {
        return this.likable;
    }

    @Override
    public void setLiked(boolean isLiked) {
        this.likable = isLiked;
    }

    @Override
    public DataType getType() {
        return this.type;
    }

    public boolean equals(Object o) {
        // Two titles are equal when their IDs match ignoring case, so IDs "AB12" and "ab12" are
        // equal; no other field is compared.
        return (o != null && o instanceof Title) && ((Title) o).ID.equalsIgnoreCase(this.ID);
    }

    public String getImageURL(String key) {
        // Returns the url of the image stored under key, or null when the map has no such key,
        // e.g. getImageURL(ImageKey.POSTER) on a title with no poster entry gives null.
        return this.images.containsKey(key) ? this.images.get(key).url : null;
    }

    @Override
    public String toString() {

        String result = "";

        result += "adURL: " + adURL + "\n";
        result += "contentRating: " + contentRating + "\n";
        result += "contentType: " + contentType + "\n";
        result += "credits: " + credits + "\n";
        // Dates and duration are shown raw, followed in brackets by a readable form from
        // DateTimeUtil.
        result += "dateExpired: " + dateExpired + " (" + DateTimeUtil.getDisplayDateFromMilliseconds(dateExpired, System.currentTimeMillis()) + ")\n";
        result += "datePublished: " + datePublished + " (" + DateTimeUtil.getDisplayDateFromMilliseconds(datePublished) + ")\n";
        result += "duration: " + duration + " (" + DateTimeUtil.getDisplayDurationForSeconds(duration) + ")\n";
        result += "description: " + description + "\n";
        result += "episodeNumber: " + episodeNumber + "\n";
        result += "franchiseTag: " + franchiseTag + "\n";
        result += "contentId: " + ID + "\n";
        result += "images: " + images.toString() + "\n";
        result += "position: " + lastProgressTime + "\n";
        result += "lastSaveTime: " + lastSaveTime + "\n";
        result += "playbackID: " + playbackID + "\n";
        result += "tags: " + lastSaveTime + "\n";
        result += "seasonNumber: " + seasonNumber + "\n";
        result += "tags: " + tags.toString() + "\n";
        result += "title: " + title + "\n";
        result += "yearReleased: " + yearReleased + "\n";


        return result;
    }
}

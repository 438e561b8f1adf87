/*
 * Builds a Title from one JSON object. Scalar fields are copied with opt calls, so missing keys
 * fall back to defaults instead of throwing. Content, images and tags go through shared decoders
 * and are replaced only when their key exists; otherwise the empty collections Title creates
 * remain. Some JSON names differ from field names: rating fills contentRating, cast fills credits,
 * and series_prefix and series_name fill seriesPrefix and seriesTitle.
 */
package com.fenvera.data.decoders;

import android.text.TextUtils;

import com.fenvera.data.Image;
import com.fenvera.data.Title;
import com.fenvera.data.constants.decoders.ContentTypeDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.HashMapDecoder;
import com.jalsator.net.json.IJSONDecoder;

import org.json.JSONObject;

public class TitleDecoder extends AbstractJSONDecoder<Title> {

    /**
     * ContentDecoder calls back into TitleDecoder for nested clips, movies and episodes, so
     * content can hold titles inside titles.
     */
    protected static ContentDecoder k_CONTENT_DECODER = new ContentDecoder();
    protected static ContentTypeDecoder k_CONTENT_TYPE_DECODER = new ContentTypeDecoder();
    protected static HashMapDecoder<Image> k_IMAGES_DECODER = new HashMapDecoder<Image>((IJSONDecoder<Image>) new ImageDecoder());
    protected static StringSetDecoder k_TAGSET_DECODER = new StringSetDecoder();

    @Override
    public Title decode(JSONObject source) throws Throwable {

        Title result = new Title();

        result.adURL = source.optString("adURL");

        if (source.has("content")) {
            result.content = k_CONTENT_DECODER.decode(source.optJSONArray("content"));
        }

        result.contentRating = source.optString("rating");
        result.credits = source.optString("cast");
        result.dateExpired = source.optLong("dateExpired", -1L);
        result.datePublished = source.optLong("datePublished");
        result.duration = source.optInt("duration");
        result.description = source.optString("description");
        // -1 means the key was absent; seasonNumber below uses the same rule.
        result.episodeNumber = source.optInt("episodeNumber", -1);
        result.franchiseTag = source.optString("franchiseTag");
        result.ID = source.optString("id");

        if (source.has("images")) {
            result.images = k_IMAGES_DECODER.decode(source.optJSONObject("images"));
        }

        result.playbackID = source.optString("playbackID");
        result.seasonNumber = source.optInt("seasonNumber", -1);
        result.seriesPrefix = source.optString("series_prefix");
        result.seriesTitle = source.optString("series_name");

        // optString turns a JSON null into the text "null", so both that text and an empty string
        // are turned into a real null, e.g. "series_prefix": "" leaves seriesPrefix null.
        if (TextUtils.isEmpty(result.seriesPrefix) || result.seriesPrefix.equalsIgnoreCase("null")) {
            result.seriesPrefix = null;
        }

        result.title = source.optString("title");
        result.yearReleased = source.optInt("yearReleased");

        if (source.has("tags")) {
            // getJSONArray throws if tags exists but is not an array, unlike the opt calls used
            // elsewhere.
            result.tags = k_TAGSET_DECODER.decode(source.getJSONArray("tags"));
        }

        if (source.has("contentType") && !source.optString("contentType", "").equalsIgnoreCase("null")) {
            result.contentType = k_CONTENT_TYPE_DECODER.decode(source.optString("contentType"));
        }

        return result;
    }
}

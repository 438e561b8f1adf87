/*
 * Builds a Collection from a JSON object, copying each known field and handing nested parts to
 * shared decoders: content items go to ContentDecoder, images to a map decoder keyed by image
 * name, tags to StringSetDecoder. Scalar fields are read with opt calls, so a missing key yields
 * the opt default instead of an exception. Content, images and tags keep whatever a new Collection
 * starts with when their key is absent.
 */
package com.fenvera.data.decoders;

import com.fenvera.data.Collection;
import com.fenvera.data.Image;
import com.fenvera.data.constants.decoders.ContentTypeDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.HashMapDecoder;
import com.jalsator.net.json.IJSONDecoder;

import org.json.JSONObject;

public class CollectionDecoder extends AbstractJSONDecoder<Collection> {

    /**
     * These decoders are static and shared by every CollectionDecoder; ContentDecoder and
     * CollectionDecoder hold each other in such fields, which is how collections nested inside
     * content are decoded.
     */
    protected static ContentDecoder k_CONTENT_DECODER = new ContentDecoder();
    protected static ContentTypeDecoder k_CONTENT_TYPE_DECODER = new ContentTypeDecoder();
    protected static HashMapDecoder<Image> k_IMAGES_DECODER = new HashMapDecoder<Image>((IJSONDecoder<Image>) new ImageDecoder());
    protected static StringSetDecoder k_TAGSET_DECODER = new StringSetDecoder();

    @Override
    public Collection decode(JSONObject source) throws Throwable {

        Collection result = new Collection();

        if (source.has("content")) {
            result.content = k_CONTENT_DECODER.decode(source.optJSONArray("content"));
        }

        // A contentType given as the text "null", in any case, counts as absent and leaves
        // contentType unset.
        if (source.has("contentType") && !source.optString("contentType", "").equalsIgnoreCase("null")) {
            result.contentType = k_CONTENT_TYPE_DECODER.decode(source.optString("contentType"));
        }

        result.cast = source.optString("cast");
        result.contentRating = source.optString("rating");
        // -1 marks a missing expiry date.
        result.dateExpired = source.optLong("dateExpired", -1L);
        result.datePublished = source.optLong("datePublished");
        result.description = source.optString("description");
        result.ID = source.optString("id");

        if (source.has("images")) {
            result.images = k_IMAGES_DECODER.decode(source.optJSONObject("images"));
        }

        result.title = source.optString("title");
        result.franchiseTag = source.optString("franchiseTag");

        if (source.has("tags")) {
            result.tags = k_TAGSET_DECODER.decode(source.getJSONArray("tags"));
        }

        return result;
    }
}

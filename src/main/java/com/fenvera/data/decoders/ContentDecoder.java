/*
 * Decodes one content item from JSON, choosing the concrete type from its contentType: clips,
 * movies and episodes become Title objects, while shows and collections become Collection objects.
 */
package com.fenvera.data.decoders;

import com.fenvera.data.IContent;
import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.decoders.ContentTypeDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class ContentDecoder extends AbstractJSONDecoder<IContent> {

    protected static ContentTypeDecoder k_CONTENT_TYPE_DECODER = new ContentTypeDecoder();
    protected static CollectionDecoder k_COLLECTION_DECODER = new CollectionDecoder();
    protected static TitleDecoder k_TITLE_DECODER = new TitleDecoder();

    @Override
    public IContent decode(JSONObject source) throws Throwable {

        // A missing contentType, or the text "null", goes straight to the exception below.
        if (source.has("contentType") && !source.optString("contentType", "").equalsIgnoreCase("null")) {

            ContentType contentType = k_CONTENT_TYPE_DECODER.decode(source.optString("contentType"));

            switch (contentType) {

                case CLIP:
                case MOVIE:
                case EPISODE:
                    return k_TITLE_DECODER.decode(source);

                case SHOW:
                case COLLECTION:
                    return k_COLLECTION_DECODER.decode(source);
            }
        }

        // Also reached for IMAGE, PROMO and UNKNOWN, which match no case above, so such an entry
        // makes decode throw.
        throw new Exception("ContentType not found");
    }
}

// Stand-in for androidx.tvprovider's PreviewChannel: an app's preview channel (TvContract.Channels of
// TYPE_PREVIEW) kept in ContentValues, plus the logo to store with it.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.media.tv.TvContract.Channels;
import android.net.Uri;

public final class PreviewChannel {

    private final Bitmap logo;
    private final ContentValues values;

    PreviewChannel(ContentValues values, Bitmap logo) {
        this.values = values;
        this.logo = logo;
    }

    static PreviewChannel fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new PreviewChannel(values, null);
    }

    public long getId() {
        Long id = values.getAsLong(Channels._ID);
        return id == null ? -1 : id;
    }

    public String getDescription() {
        return values.getAsString(Channels.COLUMN_DESCRIPTION);
    }

    public String getDisplayName() {
        return values.getAsString(Channels.COLUMN_DISPLAY_NAME);
    }

    public String getInternalProviderId() {
        return values.getAsString(Channels.COLUMN_INTERNAL_PROVIDER_ID);
    }

    /**
     * Returns only a logo set on the Builder, so a channel read back by fromCursor has none. The
     * library's getLogo(Context) instead loads the stored logo from the provider.
     */
    Bitmap getLogo() {
        return logo;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {

        private Bitmap logo;
        private final ContentValues values = new ContentValues();

        public Builder() {
            values.put(Channels.COLUMN_TYPE, Channels.TYPE_PREVIEW);
        }

        public Builder setDisplayName(String displayName) {
            values.put(Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(Channels.COLUMN_DESCRIPTION, description);
            return this;
        }

        public Builder setAppLinkIntentUri(Uri appLinkIntentUri) {
            values.put(Channels.COLUMN_APP_LINK_INTENT_URI, appLinkIntentUri.toString());
            return this;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            values.put(Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public PreviewChannel build() {
            return new PreviewChannel(new ContentValues(values), logo);
        }
    }
}

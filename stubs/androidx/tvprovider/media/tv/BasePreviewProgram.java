// Stand-in for androidx.tvprovider's BasePreviewProgram: the columns shared by PreviewProgram and
// WatchNextProgram, kept in ContentValues under the platform's TvContract column names.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;

public abstract class BasePreviewProgram {

    protected final ContentValues values;

    BasePreviewProgram(ContentValues values) {
        this.values = values;
    }

    public long getId() {
        Long id = values.getAsLong(PreviewPrograms._ID);
        return id == null ? -1 : id;
    }

    public String getInternalProviderId() {
        return values.getAsString(PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID);
    }

    public String getTitle() {
        return values.getAsString(PreviewPrograms.COLUMN_TITLE);
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public abstract static class Builder<T extends Builder<T>> {

        protected final ContentValues values = new ContentValues();

        public T setType(int type) {
            values.put(PreviewPrograms.COLUMN_TYPE, type);
            return self();
        }

        public T setTitle(String title) {
            values.put(PreviewPrograms.COLUMN_TITLE, title);
            return self();
        }

        public T setDescription(String description) {
            values.put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return self();
        }

        public T setDurationMillis(int duration) {
            values.put(PreviewPrograms.COLUMN_DURATION_MILLIS, duration);
            return self();
        }

        public T setIntentUri(Uri intentUri) {
            values.put(PreviewPrograms.COLUMN_INTENT_URI, intentUri == null ? null : intentUri.toString());
            return self();
        }

        public T setInternalProviderId(String internalProviderId) {
            values.put(PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return self();
        }

        public T setContentId(String contentId) {
            values.put(PreviewPrograms.COLUMN_CONTENT_ID, contentId);
            return self();
        }

        public T setEpisodeNumber(int episodeNumber) {
            values.put(PreviewPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, String.valueOf(episodeNumber));
            return self();
        }

        public T setSeasonNumber(int seasonNumber) {
            values.put(PreviewPrograms.COLUMN_SEASON_DISPLAY_NUMBER, String.valueOf(seasonNumber));
            return self();
        }

        public T setPosterArtAspectRatio(int ratio) {
            values.put(PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return self();
        }

        public T setPosterArtUri(Uri posterArtUri) {
            values.put(PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri == null ? null : posterArtUri.toString());
            return self();
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }
    }
}

// Stand-in for androidx.tvprovider's WatchNextProgram: a program of the Watch Next row
// (TvContract.WatchNextPrograms).
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract.WatchNextPrograms;

public final class WatchNextProgram extends BasePreviewProgram {

    public static final String[] PROJECTION = {
            WatchNextPrograms._ID,
            WatchNextPrograms.COLUMN_TYPE,
            WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE,
            WatchNextPrograms.COLUMN_TITLE,
            WatchNextPrograms.COLUMN_EPISODE_TITLE,
            WatchNextPrograms.COLUMN_SHORT_DESCRIPTION,
            WatchNextPrograms.COLUMN_DURATION_MILLIS,
            WatchNextPrograms.COLUMN_INTENT_URI,
            WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID,
            WatchNextPrograms.COLUMN_CONTENT_ID,
            WatchNextPrograms.COLUMN_SERIES_ID,
            WatchNextPrograms.COLUMN_EPISODE_DISPLAY_NUMBER,
            WatchNextPrograms.COLUMN_SEASON_DISPLAY_NUMBER,
            WatchNextPrograms.COLUMN_SEASON_TITLE,
            WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS,
            WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS,
            WatchNextPrograms.COLUMN_POSTER_ART_ASPECT_RATIO,
            WatchNextPrograms.COLUMN_POSTER_ART_URI,
    };

    WatchNextProgram(ContentValues values) {
        super(values);
    }

    /**
     * DatabaseUtils.cursorRowToContentValues copies every column of the row, blobs as byte arrays
     * and all others as strings. The library instead reads each known column with its typed
     * getter. getAsLong and getAsInteger still parse those strings back, so a stored "5" gives 5,
     * but a value that does not parse reads as -1.
     */
    public static WatchNextProgram fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new WatchNextProgram(values);
    }

    public long getLastEngagementTimeUtcMillis() {
        Long time = values.getAsLong(WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS);
        return time == null ? -1 : time;
    }

    public String getSeriesId() {
        return values.getAsString(WatchNextPrograms.COLUMN_SERIES_ID);
    }

    public int getWatchNextType() {
        Integer type = values.getAsInteger(WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE);
        return type == null ? -1 : type;
    }

    public static final class Builder extends BasePreviewProgram.Builder<Builder> {

        public Builder setWatchNextType(int watchNextType) {
            values.put(WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, watchNextType);
            return this;
        }

        public Builder setEpisodeTitle(String episodeTitle) {
            values.put(WatchNextPrograms.COLUMN_EPISODE_TITLE, episodeTitle);
            return this;
        }

        public Builder setSeriesId(String seriesId) {
            values.put(WatchNextPrograms.COLUMN_SERIES_ID, seriesId);
            return this;
        }

        public Builder setSeasonTitle(String seasonTitle) {
            values.put(WatchNextPrograms.COLUMN_SEASON_TITLE, seasonTitle);
            return this;
        }

        public Builder setLastPlaybackPositionMillis(int position) {
            values.put(WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, position);
            return this;
        }

        public Builder setLastEngagementTimeUtcMillis(long time) {
            values.put(WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, time);
            return this;
        }

        public WatchNextProgram build() {
            return new WatchNextProgram(new ContentValues(values));
        }
    }
}

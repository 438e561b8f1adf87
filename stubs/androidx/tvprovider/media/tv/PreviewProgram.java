// Stand-in for androidx.tvprovider's PreviewProgram: a program of a preview channel (TvContract.PreviewPrograms).
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract;

public final class PreviewProgram extends BasePreviewProgram {

    PreviewProgram(ContentValues values) {
        super(values);
    }

    /**
     * Stores every non-blob column as a string, unlike the library, which reads each known column
     * with a typed getter.
     */
    public static PreviewProgram fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new PreviewProgram(values);
    }

    public static final class Builder extends BasePreviewProgram.Builder<Builder> {

        public Builder setChannelId(long channelId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(values));
        }
    }
}

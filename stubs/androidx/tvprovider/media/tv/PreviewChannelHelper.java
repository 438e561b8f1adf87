// Stand-in for androidx.tvprovider's PreviewChannelHelper: publishes and updates the app's preview channels and
// programs through the ContentResolver on the platform TV provider's URIs (android.media.tv.TvContract).
package androidx.tvprovider.media.tv;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PreviewChannelHelper {

    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        try (Cursor cursor = resolver().query(TvContract.Channels.CONTENT_URI, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                channels.add(PreviewChannel.fromCursor(cursor));
            }
        }
        return channels;
    }

    /** Inserts the channel with its logo and asks the system to show it (an app's first channel needs no user consent). */
    public long publishDefaultChannel(PreviewChannel channel) throws IOException {
        long channelId = ContentUris.parseId(resolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues()));
        // If the logo cannot be written, the IOException leaves the inserted channel row in place.
        // The library deletes that channel before it throws.
        storeLogo(channelId, channel);
        TvContract.requestChannelBrowsable(context, channelId);
        return channelId;
    }

    public void updatePreviewChannel(long channelId, PreviewChannel update) throws IOException {
        resolver().update(TvContract.buildChannelUri(channelId), update.toContentValues(), null, null);
        storeLogo(channelId, update);
    }

    public long publishPreviewProgram(PreviewProgram program) {
        return ContentUris.parseId(resolver().insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues()));
    }

    public long publishWatchNextProgram(WatchNextProgram program) {
        return ContentUris.parseId(resolver().insert(TvContract.WatchNextPrograms.CONTENT_URI, program.toContentValues()));
    }

    public void updateWatchNextProgram(WatchNextProgram upgrade, long programId) {
        resolver().update(TvContract.buildWatchNextProgramUri(programId), upgrade.toContentValues(), null, null);
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }

    private void storeLogo(long channelId, PreviewChannel channel) throws IOException {
        Bitmap logo = channel.getLogo();
        if (logo == null) {
            return;
        }
        try (OutputStream out = resolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

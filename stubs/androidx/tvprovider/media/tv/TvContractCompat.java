// Stand-in for androidx.tvprovider's TvContractCompat: the constants and URI builders the channel code uses,
// taken from the platform's android.media.tv.TvContract (API 26+).
package androidx.tvprovider.media.tv;

import android.media.tv.TvContract;
import android.net.Uri;

/**
 * Every value here is read from the platform TvContract. The library defines these constants
 * itself and builds the URIs without the platform class.
 */
public final class TvContractCompat {

    public static final String AUTHORITY = TvContract.AUTHORITY;

    public static Uri buildPreviewProgramUri(long previewProgramId) {
        return TvContract.buildPreviewProgramUri(previewProgramId);
    }

    public static Uri buildPreviewProgramsUriForChannel(long channelId) {
        return TvContract.buildPreviewProgramsUriForChannel(channelId);
    }

    public static Uri buildWatchNextProgramUri(long watchNextProgramId) {
        return TvContract.buildWatchNextProgramUri(watchNextProgramId);
    }

    public interface PreviewProgramColumns {
        int ASPECT_RATIO_2_3 = TvContract.PreviewPrograms.ASPECT_RATIO_2_3;
    }

    public static final class PreviewPrograms {
        public static final int TYPE_MOVIE = TvContract.PreviewPrograms.TYPE_MOVIE;
        public static final int TYPE_TV_EPISODE = TvContract.PreviewPrograms.TYPE_TV_EPISODE;
        public static final int TYPE_TV_SERIES = TvContract.PreviewPrograms.TYPE_TV_SERIES;

        private PreviewPrograms() {}
    }

    public static final class WatchNextPrograms {
        public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;
        public static final int WATCH_NEXT_TYPE_CONTINUE = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE;
        public static final int WATCH_NEXT_TYPE_NEXT = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT;

        private WatchNextPrograms() {}
    }

    private TvContractCompat() {}
}

/*
 * Converts a title into a launcher Watch Next entry whose kind, continue or next, is fixed per
 * encoder instance. Episodes also carry a series ID, plus numbering when the season is positive.
 * The kind decides whether the saved progress and save time or the current time is stored as
 * engagement.
 */
package com.fenvera.apps.svod.channels.watchnext

import android.net.Uri
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import com.fenvera.apps.svod.constants.Section
import com.fenvera.data.Title
import com.fenvera.data.constants.ContentType
import java.util.Calendar

class WatchNextEncoder(private val watchNextType:Int=TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE) {



    fun encode(title:Title):WatchNextProgram {

        // Any type other than MOVIE is encoded as an episode, using the preview-program type
        // constants.
        val type = if(title.contentType==ContentType.MOVIE) TvContractCompat.PreviewPrograms.TYPE_MOVIE else
            TvContractCompat.PreviewPrograms.TYPE_TV_EPISODE;

        val builder = WatchNextProgram.Builder()
            .setType(type)
            .setWatchNextType(watchNextType)
            .setTitle(title.title)
            .setDurationMillis(title.duration * 1000)
            .setDescription(title.description)
            .setIntentUri(Uri.parse("https://brownsugar.example/${Section.VIDEO.route}/${title.ID}"))
            .setInternalProviderId(title.ID)
            .setContentId(title.ID)


        if(title.contentType==ContentType.EPISODE) {
          builder
            .setEpisodeTitle(title.title)
            .setTitle(if(watchNextType == TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT) title.seriesTitle else title.title)
            .setSeriesId(title.seriesPrefix)

          // Episode and Season details are set only if the season number is greater than zero
          if (title.seasonNumber>0) {
            builder.setEpisodeNumber(title.episodeNumber)
              .setSeasonNumber(title.seasonNumber)
              .setSeasonTitle("Season ${title.seasonNumber}")
          }

        }

        if(watchNextType==TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE) {
          // Progress is multiplied by 1000, so it is in seconds. lastSaveTime is passed unscaled,
          // and any other kind sets no engagement time.
          builder.setLastPlaybackPositionMillis(title.lastProgressTime * 1000)
            .setLastEngagementTimeUtcMillis(title.lastSaveTime)
        } else if(watchNextType==TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT) {
          builder.setLastEngagementTimeUtcMillis(Calendar.getInstance().timeInMillis)
        }


        title.getImageURL("poster")?.apply {
            builder.setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_2_3)
                .setPosterArtUri(Uri.parse(this))

        }

        return builder.build()

    }
}

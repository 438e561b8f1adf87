/*
 * Builds a preview-channel program for a single title, deep-linked to the video route by the
 * title's ID. Movies get the movie type and every other content type is encoded as an episode, but
 * only true episodes receive numbering.
 */
package com.fenvera.apps.svod.channels.preview.encoders

import android.net.Uri
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import com.fenvera.apps.svod.constants.Section
import com.fenvera.data.Title
import com.fenvera.data.constants.ContentType

class TitleEncoder(private val channelId:Long) {

    fun encode(title:Title):PreviewProgram {

        val type = if(title.contentType==ContentType.MOVIE) TvContractCompat.PreviewPrograms.TYPE_MOVIE else
            TvContractCompat.PreviewPrograms.TYPE_TV_EPISODE;

        val builder:PreviewProgram.Builder = PreviewProgram.Builder()
            .setChannelId(channelId)
            .setType(type)
            .setTitle(title.title)
            .setDurationMillis(title.duration * 1000)
            .setDescription(title.description)
            .setIntentUri(Uri.parse("https://brownsugar.example/${Section.VIDEO.route}/${title.ID}"))
            .setInternalProviderId(title.ID)
            .setContentId(title.ID)


        // A non-movie title whose type is not exactly EPISODE still gets episode type but no
        // numbers.
        if(title.contentType==ContentType.EPISODE) {

            // For Episodes, Episode and Season Number are set only if greater than zero
            if(title.episodeNumber>0) {
                builder.setEpisodeNumber(title.episodeNumber)
            }

            if(title.seasonNumber>0) {
                builder.setSeasonNumber(title.seasonNumber)
            }

        }


        title.getImageURL("poster")?.apply {
            builder.setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_2_3)
                .setPosterArtUri(Uri.parse(this))

        }

      return builder.build()
    }
}

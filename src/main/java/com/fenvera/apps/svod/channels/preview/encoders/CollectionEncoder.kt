/*
 * Turns a Collection into a preview-channel program of series type for one fixed channel. The
 * program links to the collection's route by ID, and it gets a poster only when the collection has
 * one.
 */
package com.fenvera.apps.svod.channels.preview.encoders

import android.net.Uri
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import com.fenvera.apps.svod.constants.Section
import com.fenvera.data.Collection

class CollectionEncoder(private val channelId:Long) {
  fun encode(collection:Collection):PreviewProgram {

    val builder = PreviewProgram.Builder()
      .setChannelId(this.channelId)
      .setType(TvContractCompat.PreviewPrograms.TYPE_TV_SERIES)
      .setTitle(collection.title)
      .setDescription(collection.description)
      .setIntentUri(Uri.parse("https://brownsugar.example/${Section.COLLECTIONS.route}/${collection.ID}"))
      .setInternalProviderId(collection.ID)
      .setContentId(collection.ID)

    // Inside apply, this is the poster URL string. With no poster URL, the program gets neither
    // art nor an aspect ratio.
    collection.getImageURL("poster")?.apply {
      builder.setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_2_3)
        .setPosterArtUri(Uri.parse(this))
    }

    return builder.build()
  }
}

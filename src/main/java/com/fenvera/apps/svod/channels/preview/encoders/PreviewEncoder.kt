/*
 * Sends each content item to the collection or title encoder, both bound to the same channel. Any
 * other content kind yields null, so callers can skip it.
 */
package com.fenvera.apps.svod.channels.preview.encoders

import androidx.tvprovider.media.tv.PreviewProgram
import com.fenvera.data.Collection
import com.fenvera.data.IContent
import com.fenvera.data.Title

class PreviewEncoder(channelId:Long) {

  private val collectionEncoder = CollectionEncoder(channelId)
  private val titleEncoder = TitleEncoder(channelId)

  fun encode(content:IContent):PreviewProgram? {
    return when(content) {
      is Collection-> collectionEncoder.encode(content)
      is Title-> titleEncoder.encode(content)
      else-> null
    }
  }

}

/*
 * Keeps one preview channel and its programs on the TV home screen. The channel is marked by
 * DEFAULT_CHANNEL_ID and found again through get(), which scans every channel. set() publishes the
 * channel or updates it. addPrograms, getPrograms and removePrograms each look the channel up
 * again and only act on programs in that channel. If set() has never published the channel, adding
 * does nothing and reading returns an empty list.
 */
package com.fenvera.apps.svod.channels.preview

import android.content.ContentProviderOperation
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat

import com.fenvera.apps.svod.R
import com.fenvera.apps.svod.channels.preview.encoders.PreviewEncoder
import com.fenvera.data.Collection
import com.fenvera.data.IContent

class PreviewHelper(private val context: Context) {

    /**
     * companion object
     */
    private companion object
    {
        // simple name of the companion class
        private val TAG = javaClass.simpleName

        // get() matches on this value and set() stamps it on the channel. If it changes, get() can
        // no longer find a channel published under the old value, and set() publishes a second
        // channel.
        private const val DEFAULT_CHANNEL_ID =      "COM_BROWNSUGUAR_DEFAULT"
        private const val DEFAULT_CHANNEL_LINK =    "https://tvchannels.example/channels/default"
    }

    // MEMBERS

    private val helper =    PreviewChannelHelper(context)

    // METHODS

    fun addPrograms(p_items:List<IContent>) {

        // If no matching channel exists, the loop never runs and every item is dropped without a
        // log entry.
        val channel = get()
        channel?.let {

            // add sub-content previews
            val id = channel.id
            // The encoder is built with the channel's row id. When encode returns null, that item
            // is skipped.
            val encoder = PreviewEncoder(id)
            var program : PreviewProgram? = null
            for (oItem in p_items) {
                // Each item has its own try block, so a failure to encode or publish one item is
                // logged and the loop goes on to the next.
                try {
                    program = encoder.encode(oItem)
                    program?.let {
                        helper.publishPreviewProgram(it)
                        Log.d(TAG, "Added New program to default channel row ${program?.title}")
                    }

                } catch (error:Exception) {
                    Log.d(TAG, "Unable to add program to default channel row. ${error.localizedMessage}")
                    error.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the first channel whose internal provider id matches, or null when none does, for
     * example before set() has published it.
     */
    fun get() : PreviewChannel? {
        var channel : PreviewChannel? = null
        val channels = helper.allChannels
        for (item in channels) {
            if (item.internalProviderId == DEFAULT_CHANNEL_ID) {
                channel = item
                break
            }
        }
        return channel
    }

    fun getPrograms():List<PreviewProgram> {

        val channel = get()
        channel?.let {

            val programs = ArrayList<PreviewProgram>()

            val cx = context.contentResolver
            // Reads the program rows of this channel only. A null cursor leaves the list empty.
            val uri = TvContractCompat.buildPreviewProgramsUriForChannel(it.id)
            val cursor = cx.query(uri, null, null, null, null)
            cursor?.use {
                // moveToFirst is false on an empty cursor, so the do-while never reads a row that
                // does not exist.
                if (it.moveToFirst()) {
                    do
                    {
                        programs.add(PreviewProgram.fromCursor(it))
                    }
                    while (cursor.moveToNext())
                }
            }

            return programs
        }

        // Used when the channel has not been published.
        return listOf()
    }

    /**
     * Synchronized on this helper instance. The filter keeps programs whose id is in the list, so
     * with ids [a, b] and stored programs a and c, only a is returned. Duplicate ids in the list
     * change nothing.
     */
    @Synchronized fun getPrograms(p_internalProviderIds:List<String>) : List<PreviewProgram>
    {
        val previewPrograms = getPrograms()
        return previewPrograms.filter { p_internalProviderIds.contains(it.internalProviderId) }
    }

    // remove existing programs
    @Synchronized fun removePrograms(p_internalProviderIds:List<String>) {

        // get programs
        val previewPrograms = getPrograms(p_internalProviderIds)

        // create batch
        val batch = ArrayList<ContentProviderOperation>(previewPrograms.size)
        // Builds one delete operation per program, addressed by its row id. An empty id list gives
        // an empty batch.
        previewPrograms.map { ContentProviderOperation.newDelete(TvContractCompat.buildPreviewProgramUri(it.id)).build() }.toCollection(batch)

        // apply batch
        val results = context.contentResolver.applyBatch(TvContractCompat.AUTHORITY, batch)

        // verify
        results.forEach {
            // Each delete is expected to remove exactly one row. Any other count is only logged
            // and is not thrown.
            if (it.count == null || it.count != 1) {
                Log.e(TAG, "Content failed to be removed from preview channel: ${it.uri}")
            }
        }
    }

    /**
     * creates the default channel, or updates it if it exists
     */
    fun set(p_collection : Collection)
    {
        // variables
        val channel = get()

        // create channel
        val builder = PreviewChannel.Builder()
            .setDisplayName(p_collection.title)
            .setDescription(p_collection.description)
            .setAppLinkIntentUri(Uri.parse(DEFAULT_CHANNEL_LINK))
            .setInternalProviderId(DEFAULT_CHANNEL_ID)
            .setLogo(BitmapFactory.decodeResource(context.resources, R.drawable.channel_default))

        // add or update
        if (channel == null) {
            // A missing channel is published as the app's default channel, carrying the builder's
            // title, description, link and logo.
            helper.publishDefaultChannel(builder.build())
        } else {
            // An existing channel is updated only when its title or description differs. A change
            // to the logo or the link alone does not trigger an update.
            if (channel.description != p_collection.description || channel.displayName != p_collection.title) {
                helper.updatePreviewChannel(channel.id, builder.build())
            }
        }
    }

}

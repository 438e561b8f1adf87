/*
 * Reads, filters, updates and deletes rows of the TV provider's Watch Next table through the
 * ContentResolver. Single-id lookups scan the cursor via getFirstMatch and stop at the first
 * match. Multi-id lookups load every row with get(context) and filter in memory. remove and update
 * first resolve a program by internal provider id to get its row id, then act on that row's URI.
 * All public methods except get(context) and update are @Synchronized on this object, so those
 * calls run one at a time.
 */
package com.fenvera.apps.svod.channels.watchnext

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram

object WatchNextUtil
{
    private val TAG = javaClass.simpleName

    // Collects every Watch Next row. The result is an empty list when the query returns a null
    // cursor or no rows, and `use` closes the cursor afterwards.
    fun get(context: Context): MutableList<WatchNextProgram>
    {
        val programs: ArrayList<WatchNextProgram> = ArrayList()
        val resolver: ContentResolver = context.contentResolver
        resolver.query(TvContractCompat.WatchNextPrograms.CONTENT_URI, WatchNextProgram.PROJECTION, null, null, null).use { cursor ->
            if (cursor?.moveToFirst() == true) do
            {
                val watchNextProgram = WatchNextProgram.fromCursor(cursor)
                programs.add(watchNextProgram)
            } while (cursor.moveToNext())
        }
        return programs
    }

    @Synchronized
    fun get(context: Context, p_internalProviderId: String) : WatchNextProgram?
    {
        // Compares the internal_provider_id column row by row. If several rows share the id, only
        // the first in cursor order is returned.
        return getFirstMatch(context) { cursor ->
            cursor.getString(cursor.getColumnIndex("internal_provider_id")) == p_internalProviderId
        }
    }

    @Synchronized
    fun get(context: Context, p_internalProviderIds: List<String>) : MutableList<WatchNextProgram>
    {
        // Ids with no matching row are silently dropped, and an empty id list yields an empty
        // result.
        return get(context).filter { p_internalProviderIds.contains(it.internalProviderId) }.toMutableList()
    }

    @Synchronized
    fun remove(p_context: Context, p_internalProviderId: String): Uri?
    {
        val program = WatchNextUtil.get(p_context, p_internalProviderId)
        if (program == null)
        {
            Log.i(TAG, "Unable to delete. No program found with videoID $p_internalProviderId")
            return null
        }

        val uri = TvContractCompat.buildWatchNextProgramUri(program.id)
        // Deletes by row URI. The call counts as success only when exactly one row is removed, so
        // a count of 0 returns null.
        val count = p_context.contentResolver.delete(uri, null, null)
        return if (count == 1)
        {
            Log.i(TAG, "Content successfully removed from Watch Next")
            uri
        }
        else
        {
            Log.i(TAG, "Content failed to be removed from Watch Next, delete count $count")
            null
        }
    }

    @Synchronized
    fun remove(context: Context, p_internalProviderIds: List<String>)
    {
        val programs = WatchNextUtil.get(context, p_internalProviderIds)
        val operations = mutableListOf<ContentProviderOperation>()
        programs.forEach { operations.add(ContentProviderOperation.newDelete(TvContractCompat.buildWatchNextProgramUri(it.id)).build()) }
        // All deletes go in one batch. When nothing matches, an empty batch is applied.
        val results = context.contentResolver.applyBatch(TvContractCompat.AUTHORITY, ArrayList(operations))
        for (result in results)
        {
            // A result whose count is not 1 is only logged. The remaining results are still
            // checked, and nothing is thrown.
            if (result.count == null || result.count != 1) Log.e(TAG, "Content failed to be removed from Watch Next: ${result.uri}")
        }
    }

    fun update(p_context: Context, p_internalProviderId: String, p_title: String, p_position: Int, p_lastSaveTime: Long)
    {
        val program = WatchNextUtil.get(p_context, p_internalProviderId)

        // With no matching program, update does nothing.
        if (program != null)
        {
            // The built program carries only the type, engagement time, position and title.
            val updatedProgram = WatchNextProgram.Builder()
                .setWatchNextType(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
                .setLastEngagementTimeUtcMillis(p_lastSaveTime)
                .setLastPlaybackPositionMillis(p_position * 1000)
                .setTitle(p_title)
                .build()

            try
            {
                val updated = PreviewChannelHelper(p_context).updateWatchNextProgram(updatedProgram, program.id)
                Log.d(TAG, "Updated program to Watch Next row:$updated  ${program.title}")
            }
            catch (e: Exception)
            {
                Log.d(TAG, "Unable to update program to Watch Next row. ${e.localizedMessage}")
                e.printStackTrace()
            }
        }
    }

    // Returns the first Watch Next program whose cursor row satisfies the predicate, or null.
    internal fun getFirstMatch(context: Context, predicate: (Cursor) -> Boolean): WatchNextProgram?
    {
        // A null cursor yields null. Because `use` is inline, the early return inside the loop
        // still closes the cursor.
        context.contentResolver.query(TvContractCompat.WatchNextPrograms.CONTENT_URI, WatchNextProgram.PROJECTION, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) do
            {
                if (predicate(cursor)) return WatchNextProgram.fromCursor(cursor)
            } while (cursor.moveToNext())
        }
        return null
    }
}

package com.fenvera.apps.svod.channels.watchnext

import android.content.Context
import android.util.Log

import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.fenvera.apps.svod.sections.history.services.GetHistoryService
import com.fenvera.data.Title
import com.fenvera.data.constants.ContentType
import com.jalsator.ioc.Injection
import com.jalsator.media.account.session.SessionCookie

import io.reactivex.Single

import javax.inject.Inject

class WatchNextWorker(private val context: Context, params: WorkerParameters) : RxWorker(context, params) {

    @Inject lateinit var service: GetHistoryService
    @Inject lateinit var session: SessionCookie

    private val encoder = WatchNextEncoder()

    private companion object {
        val TAG = WatchNextWorker.javaClass.simpleName

        // minimum progress, and minimum time left, for a title to be shown
        const val TIME_BOUNDS = 120
    }

    init {
        // Must run here so the lateinit fields are set before createWork reads them.
        Injection.inject(context, this)
    }

    /***
     * Syncs the watch next row with the user's history.
     * Without a session the row is processed against an empty history.
     */
    override fun createWork(): Single<Result> {
        Log.d(TAG, "watchnext::sync")
        // With no session, an empty history removes every continue entry from the row. Any failure
        // is swallowed and the work still succeeds.
        if (!session.hasSession()) {
            try {
                process(arrayListOf())
            } catch (err: Exception) {
                // ignored
            }
            return Single.just(Result.success())
        }
        // Errors become success: the fallback list is emitted below doOnNext, so it is never
        // processed. toList waits for the history stream to finish before the single success
        // result.
        return service.execute().doOnNext { titles -> process(titles) }
                .onErrorReturn { arrayListOf() }
                .toList()
                .map { Result.success() }
    }

    private fun filterHistory(p_titles:ArrayList<Title>, p_oldUpnext: List<WatchNextProgram>): List<Title> {
        val list = arrayListOf<Title>()
        val movies = p_titles.filter { it.contentType == ContentType.MOVIE && it.isPastMinTime() && it.isBeforeMaxTime() }
        val episodes = getEpisodes(p_titles,p_oldUpnext)
        list.addAll(movies)
        list.addAll(episodes)
        // Newest saved title first.
        return list.sortedBy { it.lastSaveTime }.reversed()
    }


    private fun Title.isBeforeMaxTime(): Boolean {
        // For example, a duration of 3000 with progress 2900 leaves 100, which is not above 120,
        // so the title is dropped.
        return duration - lastProgressTime > TIME_BOUNDS
    }
    private fun Title.isPastMinTime(): Boolean {
        return lastProgressTime > TIME_BOUNDS
    }
    private fun getEpisodes(p_titles: ArrayList<Title>, p_oldUpnext: List<WatchNextProgram>): List<Title> {
        val list = arrayListOf<Title>()
        // Newest first, so the first episode seen per series is its latest. A blank prefix or the
        // text "null" has no series to group by.
        val episodes = p_titles.filter { it.contentType == ContentType.EPISODE && it.seriesPrefix.length > 0 && it.seriesPrefix != "null" }.sortedBy { it.lastSaveTime }.reversed() // descending
        val keysFound = mutableSetOf<String>()
        // Row entries without a series id map to "", which never matches a kept episode because
        // empty prefixes are filtered out.
        val mapUpnext = p_oldUpnext.associate { (it.seriesId ?: "") to it.lastEngagementTimeUtcMillis }
        episodes.sortedBy{ it.lastSaveTime }.reversed()
        episodes.forEach {
            if (it.isPastMinTime()) {
                // only the most recent episode of each series is considered
                if (it.isBeforeMaxTime() && !keysFound.contains(it.seriesPrefix)) {
                    val lastUpdate = mapUpnext[it.seriesPrefix]
                    // add it if the series isn't in the row yet or the row's entry is older
                    if (lastUpdate == null || lastUpdate < it.lastSaveTime) {
                        list.add(it)
                    }
                }
                // The series is marked even when its newest episode is rejected for being near the
                // end, so older episodes of that series never appear. Episodes under the minimum
                // progress do not mark the series.
                keysFound.add(it.seriesPrefix)
            }
        }
        return list
    }

    private fun getItemsToRemove(p_history: List<Title>, p_currItems: List<WatchNextProgram>, p_upnext: List<WatchNextProgram>): List<String> {
        val lastFiltered = p_history.map { it.ID }.toSet() // should already be filtered
        // find the min time for each title
        val mapHistory = p_history.associate { (it.seriesPrefix ?: "") to it.lastSaveTime }
        val currByContinue = p_currItems.filter { it.watchNextType == TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE }.map { it.internalProviderId }.toSet()
        // continue items that are no longer in the filtered history
        val itemsToRemove = currByContinue.filter { !lastFiltered.contains(it) }.toMutableList()
        p_upnext.forEach {
            val lastPlayed = mapHistory[it.seriesId]
            // the series was played after this entry and the entry isn't being kept
            if ((lastPlayed != null) && (lastPlayed > it.lastEngagementTimeUtcMillis) && (!lastFiltered.contains(it.internalProviderId))) {
                // remove this item
                itemsToRemove.add(it.internalProviderId)
            }
        }
        return itemsToRemove
    }

    private fun process(p_titles:ArrayList<Title>) {
        Log.d(TAG, "watchnext::process")

        // get all items in the watch next
        val items = WatchNextUtil.get(context)
        val itemsUpnext = items.filter { it.watchNextType == TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT }
        val filtered = filterHistory(p_titles, itemsUpnext)
        val existingIds = items.map { it.internalProviderId }.toSet()
        val itemsToAdd = filtered.filter { !existingIds.contains(it.ID) }
        // Removal is based on the filtered history, so a title kept for adding or updating is
        // never removed.
        val itemsToRemove = getItemsToRemove(filtered, items, itemsUpnext)
        val itemsToUpdate = filtered.filter { existingIds.contains(it.ID) }

        // remove items we don't want anymore
        WatchNextUtil.remove(context, itemsToRemove)
        Log.d(TAG, "Remove watchnext::all " + itemsToRemove)


        // add any new items
        for (item in itemsToAdd) {
            // Each add is tried on its own, so one failure does not stop the rest.
            try {
                val save = encoder.encode(item)
                PreviewChannelHelper(context).publishWatchNextProgram(save)
                Log.d(TAG,"Add-succeeded watchnext::continue " + save.title +  " id:" + save.internalProviderId)
            } catch (err: Exception) {
                Log.d(TAG,"Add-failed watchnext::continue " + err.localizedMessage)
                err.printStackTrace()
            }
        }

        // update all existing items
        for (item in itemsToUpdate) {
            // update the WATCH_NEXT_PROGRAM
            WatchNextUtil.update(context, item.ID, item.title, item.lastProgressTime, item.lastSaveTime)
        }
    }
}

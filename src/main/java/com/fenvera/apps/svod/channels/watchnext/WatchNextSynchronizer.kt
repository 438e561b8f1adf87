/*
 * Schedules WorkManager jobs that keep the TV Watch Next row in step. The first sync() on an
 * instance enqueues a unique periodic job, which runs every 15 minutes on a connected network.
 * Each later sync() on that instance enqueues a one-off run of the same worker. addUpNext
 * separately enqueues a one-off job carrying a title id, and it is not gated by the device checks
 * that gate sync().
 */
package com.fenvera.apps.svod.channels.watchnext

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.jalsator.screen.ScreenUtil
import com.jalsator.utils.OSUtil
import java.util.concurrent.TimeUnit

class WatchNextSynchronizer(private val context: Context)
{
    /**
     * Per-instance flag, so a new instance's first sync() calls poll() again.
     */
    private var polling = false

    private fun refresh()
    {
        val workManager = WorkManager.getInstance(context)
        val workerRequest = OneTimeWorkRequest.Builder(WatchNextWorker::class.java).build()
        workManager.enqueue(workerRequest)
    }

    private fun poll()
    {
        if (!polling)
        {
            polling = true
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workManager = WorkManager.getInstance(context)
            val workerRequest = PeriodicWorkRequest.Builder(WatchNextWorker::class.java, 15, TimeUnit.MINUTES).setConstraints(constraints).build()
            // KEEP leaves an existing "watchNextPoll" schedule untouched, so repeated poll() calls
            // across instances never restart or duplicate the periodic job.
            workManager.enqueueUniquePeriodicWork("watchNextPoll", ExistingPeriodicWorkPolicy.KEEP, workerRequest)
        }
    }

    fun addUpNext(p_titleId: String)
    {
        val workManager = WorkManager.getInstance(context)
        val workerRequest = OneTimeWorkRequest.Builder(WatchNextShowWorker::class.java).setInputData(Data.Builder()
            .putString("titleId", p_titleId)
            .build()
        ).build()
        workManager.enqueue(workerRequest)
    }

    /**
     * Evaluated once at construction; sync() does nothing unless the device is a TV, not Amazon,
     * and on API 26 or later.
     */
    private val enabled = ScreenUtil.isTV(context) && !OSUtil.isAmazon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun sync()
    {
        if (enabled)
        {
            if (polling) refresh() else poll()
        }
    }
}

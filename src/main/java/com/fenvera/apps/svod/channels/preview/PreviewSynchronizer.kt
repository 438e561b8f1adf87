/*
 * Schedules a once-a-day PreviewWorker run that needs a network connection. Scheduling happens
 * only on TV devices, not on Amazon devices, and only on Android O or later. The polling flag
 * stops one instance from enqueuing twice. The unique work name with KEEP leaves an existing
 * schedule in place across instances and restarts.
 */
package com.fenvera.apps.svod.channels.preview

import android.content.Context
import android.os.Build

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.jalsator.screen.ScreenUtil
import com.jalsator.utils.OSUtil

import java.util.concurrent.TimeUnit

class PreviewSynchronizer(private val context: Context)
{
    private var polling = false
    /**
     * Evaluated once, when the instance is constructed.
     */
    private val enabled = ScreenUtil.isTV(context) && !OSUtil.isAmazon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun sync()
    {
        if (enabled && !this.polling)
        {
            poll()
        }
    }

    private fun poll()
    {
        if (!polling)
        {
            // The flag is set before enqueuing and never reset, so each instance enqueues at most
            // once.
            polling = true

            // create request
            val request =   PeriodicWorkRequest.Builder(PreviewWorker::class.java, 1, TimeUnit.DAYS)
                                                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                                                .build()

            // work manager
            val wm = WorkManager.getInstance(context)

            // enqueue request
            wm.enqueueUniquePeriodicWork(PreviewWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

}

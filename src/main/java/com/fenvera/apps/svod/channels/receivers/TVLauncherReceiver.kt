/*
 * Handles launcher broadcasts about preview and watch-next programs. Only the initialize-programs
 * action does any work: it syncs the preview channels on a coroutine, and the other listed actions
 * are accepted and ignored.
 */
package com.fenvera.apps.svod.channels.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.util.Log
import com.fenvera.apps.svod.channels.preview.PreviewSynchronizer
import com.jalsator.ioc.Injection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TVLauncherReceiver: BroadcastReceiver() {

  companion object {

    private const val TAG = "TVLauncherReceiver"

  }

  @Inject lateinit var synchronizer: PreviewSynchronizer

  override fun onReceive(context: Context, intent: Intent) {

    // Injection must run before the coroutine reads synchronizer. That field is lateinit and would
    // throw if it were unset.
    Injection.inject(context, this)

    // The launch returns at once, so onReceive ends before the sync does.
    GlobalScope.launch {

      Log.d(TAG, "onReceive ${intent.action}")

      when(intent.action) {
        TvContract.ACTION_INITIALIZE_PROGRAMS-> {
          this@TVLauncherReceiver.synchronizer.sync()
        }
        TvContract.ACTION_PREVIEW_PROGRAM_ADDED_TO_WATCH_NEXT-> {}
        TvContract.ACTION_WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED -> {}
        TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED -> {}
      }

    }

  }

}

/*
 * Background job that reads a titleId input, fetches that show's next episode and publishes it as
 * an up-next Watch Next entry after clearing the show's existing entries. When the next-episode
 * lookup fails with HTTP 404, it fetches the title itself and only clears its show's entries. A
 * missing titleId, and every error handled in the chain, still end in success.
 */
package com.fenvera.apps.svod.channels.watchnext

import android.content.Context
import android.util.Log
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.fenvera.apps.svod.sections.title.services.GetTitleService
import com.fenvera.data.Title
import com.fenvera.services.GetNextEpisode
import com.jalsator.ioc.Injection
import com.jalsator.net.okhttp.OKHTTPResponseException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class WatchNextShowWorker(private val context: Context, params:WorkerParameters):RxWorker(context, params) {

  private companion object {

    val TAG: String = WatchNextShowWorker::class.java.simpleName

  }


  @Inject lateinit var nextService: GetNextEpisode
  @Inject lateinit var titleService: GetTitleService

  private val encoder = WatchNextEncoder(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT)

  init {
    // Injection in init fills the lateinit services before createWork can use them.
    Injection.inject(context,this)
  }


  override fun createWork(): Single<Result> {

    return inputData.getString("titleId")?.let { titleId ->

      nextService.execute(titleId)
        .doOnNext {
          process(it)
        }
        .map { true}
        .onErrorResumeNext(Function<Throwable, Observable<Boolean>> { removeIfNeeded(titleId,it) })
        .toList()
        .map {
          Result.success()
        }

    } ?: Single.just(Result.success())

  }

  private fun process(nextEpisode:Title) {

    // Earlier entries of the same show are removed first, so the new up-next entry replaces them
    // rather than piling up.
    cleanShow(nextEpisode)

    try {
        // Encode and publish failures are logged and swallowed, so one bad program does not fail
        // the job.
        val program = encoder.encode(nextEpisode)
        PreviewChannelHelper(context).publishWatchNextProgram(program)

        Log.d(TAG, "Add-succeeded watchnext::upnext ${program.title} id:${program.internalProviderId}")

    } catch (e:Exception) {
        Log.d(TAG, "Add-failed watchnext::upnext ${e.localizedMessage}")
        e.printStackTrace()
        // Problem with this program
    }

  }

  private fun cleanShow(title:Title) {

    // Get all NEXT records for this show
    val watchNexts = WatchNextUtil.get(context)
      .filter {
        // This keeps any returned entry with the show's series ID, whatever its watch-next type,
        // because the encoder sets seriesId from seriesPrefix for episodes.
        it.seriesId == title.seriesPrefix
      }

    // Collect all IDs
    val ids = watchNexts.map { it.internalProviderId }

    // Remove all records
    WatchNextUtil.remove(context, ids)

  }

  private fun removeIfNeeded(titleId:String, exception:Throwable): Observable<Boolean> {

    // Only a 404 triggers cleanup. The title is fetched to learn its series, and a failed fetch
    // still yields true, as does any other error.
    if(exception is OKHTTPResponseException && exception.code==404) {

      return titleService.send(titleId)
        .doOnNext {
          cleanShow(it)
        }
        .map { true}
        .onErrorReturn { true }

    }

    return Observable.just(true)

  }

}

/*
 * Background job that loads the app config, fetches the primary channel's collection with its
 * content, and syncs the preview channel to it. helper.set() runs before process(), so the channel
 * exists before programs are diffed against it. In process(), stored programs whose ids are
 * missing from the content are removed, and content without a stored program is added. Any error
 * in the chain is turned into an empty result, so the job reports success either way.
 */
package com.fenvera.apps.svod.channels.preview

import android.content.Context
import android.util.Log

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.fenvera.apps.svod.R
import com.fenvera.apps.svod.config.services.GetConfigService
import com.fenvera.data.Collection
import com.fenvera.data.IContent
import com.fenvera.services.GetCollections
import com.fenvera.services.params.GetCollectionsParams
import com.jalsator.data.StringSet

import io.reactivex.Single

import okhttp3.OkHttpClient

class PreviewWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    /**
     * companion object
     */
    companion object {
        internal const val TAG = "PreviewWorker"
    }

    /**
     * members
     */
    private val helper = PreviewHelper(context)
    private val config : GetConfigService
    private val service : GetCollections

    /**
     * initializer & constructor
     */
    init {
        // both services share one client
        val client = OkHttpClient()
        config = GetConfigService(client)
        // The config URL must be set before config.get() is called in createWork.
        config.url = context.getString(R.string.app_config_url)
        service = GetCollections(client)
    }

    /**
     * lifecycle methods
     */
    override fun createWork(): Single<Result> {
        Log.i(TAG, "createWork")
        return config.get().flatMap {
                Log.i(TAG, "load primary ${it.channels.primary.id}")
                // The collections endpoint comes from the config response and has to be set before
                // service.get is called.
                service.url = it.services.collections
                // Requests only the primary channel's collection, with its content included.
                service.get(GetCollectionsParams().setIDs(StringSet().add(it.channels.primary.id)).setIncludeContent(true))
            }
            .doOnNext {
                Log.i(TAG, "items: ${it.count()}")

                // Only the first collection is used. If its content is empty, neither set() nor
                // process() runs, so existing programs stay in place.
                if (it.count() > 0) {
                    // must have atleast 1 item
                    val item = it[0]
                    if (item.content.size > 0) {
                        helper.set(item)
                        process(item.content)
                    }
                }
            }
            .onErrorReturn {
                // The error is swallowed and replaced with a single empty list, which ends the
                // stream without failing.
                Log.i(TAG, "error: ${it.message}")
                arrayListOf<Collection>()
            }.toList().map {
                        Log.i(TAG, "items created")
                        Result.success()
                    }
    }

    /**
     * helper methods
     */
    private fun process(content:ArrayList<IContent>) {

        // get ids
        val all = content.map { it.getID() }.toSet()

        // get existing preview programs
        val programs = helper.getPrograms().map{ it.internalProviderId }.toSet()

        // get new items
        val add = content.filter { !programs.contains(it.getID()) }

        // get excess items
        val remove = programs.filter { !all.contains(it) }

        // remove
        helper.removePrograms(remove)

        // add
        helper.addPrograms(add)

    }
}

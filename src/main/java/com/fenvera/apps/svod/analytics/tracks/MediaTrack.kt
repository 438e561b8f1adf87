/*
 * Holds the data for one playback analytics event. MediaTracker fills milestone with the percent
 * watched and time with whole seconds; -1 in either field marks it as unset.
 */
package com.fenvera.apps.svod.analytics.tracks

import com.fenvera.data.Title
import com.jalsator.analytics.ITrack

data class MediaTrack(val milestone: Int = -1, val time: Int = -1, val title: Title, val type: String) : ITrack {

    companion object {
        @JvmField
        val TYPE = MediaTrack::class.simpleName!!
    }

    /**
     * Every instance returns the class name, "MediaTrack".
     */
    override fun getID(): String {
        return TYPE
    }

}

/*
 * Converts a MediaTrack into one video_playback analytics event. Its bundle carries the action,
 * title id, title name and duration, plus the position in seconds and the percent watched when
 * those are set.
 */
package com.fenvera.apps.svod.analytics.handlers.firebase

import android.os.Bundle
import com.fenvera.apps.svod.analytics.tracks.MediaTrack
import com.jalsator.analytics.ITrack
import com.jalsator.dependencies.firebase.analytics.AbstractFirebaseTrackHandler

class MediaHandler: AbstractFirebaseTrackHandler() {

    override fun track(p_track: ITrack) {
        // Any other kind of ITrack makes this cast throw.
        val track = p_track as MediaTrack
        val title = track.title
        val type = track.type

        val params = Bundle().apply {
            putString("video_event", type)
            putString("video_id", title.getID())
            putString("video_title", title.title)
            // -1 is the MediaTrack default meaning unset, so the key is left out.
            if (track.time != -1) {
                putString("video_position", "${track.time}")
            }
            // The duration comes from the title data, not from the player.
            putString("video_duration", "${title.duration}")
            if (track.milestone != -1) {
                putString("video_progress", "${track.milestone}")
            }
        }

        // Track
        analyticsMgr.logEvent("video_playback", params)

    }

}

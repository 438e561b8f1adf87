/*
 * Action names that MediaTracker stores in MediaTrack.type and MediaHandler sends as video_event.
 */
package com.fenvera.apps.svod.analytics.tracks

object MediaTrackType {
    const val PAUSE = "pause"
    const val PLAY = "play"
    const val RESUME = "resume"
    const val PROGRESS = "progress"
    const val STOP = "stop"
    const val FASTFORWARD = "fastforward"
    const val REWIND = "rewind"
}

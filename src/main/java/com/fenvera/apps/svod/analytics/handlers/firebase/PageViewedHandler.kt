/*
 * Records a screen view named view_item with the track's page as the class, using the current
 * activity.
 */
package com.fenvera.apps.svod.analytics.handlers.firebase

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack
import com.jalsator.analytics.ITrack
import com.jalsator.dependencies.firebase.analytics.AbstractFirebaseTrackHandler

class PageViewedHandler: AbstractFirebaseTrackHandler() {

    override fun track(p_track: ITrack) {
        val track = p_track as PageViewedTrack

        // Set screen view
        activity.get()?.let { currentActivity ->
            analyticsMgr.setCurrentScreen(currentActivity, "view_item", track.page)
        }

    }

}

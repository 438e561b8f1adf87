/*
 * Sets the analytics user id from the user carried in a UserSessionInitializedTrack.
 */
package com.fenvera.apps.svod.analytics.handlers.firebase

import com.fenvera.apps.svod.analytics.tracks.UserSessionInitializedTrack
import com.jalsator.analytics.ITrack
import com.jalsator.dependencies.firebase.analytics.AbstractFirebaseTrackHandler

class UserSessionInitializedHandler : AbstractFirebaseTrackHandler() {

    override fun track(p_track: ITrack) {

        val track = p_track as UserSessionInitializedTrack

        // Set user id
        analyticsMgr.setUserId(if (track.user == null) "" else track.user.id)

    }

}

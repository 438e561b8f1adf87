/*
 * Carries the possibly null user for the session analytics event that sets the user id.
 */
package com.fenvera.apps.svod.analytics.tracks

import com.jalsator.analytics.ITrack
import com.jalsator.media.account.user.data.User

class UserSessionInitializedTrack(val user: User?) : ITrack {

    companion object {
        @JvmField
        val TYPE = UserSessionInitializedTrack::class.simpleName!!
    }

    /**
     * Every instance returns the same id, the class's simple name.
     */
    override fun getID(): String {
        return TYPE
    }

}

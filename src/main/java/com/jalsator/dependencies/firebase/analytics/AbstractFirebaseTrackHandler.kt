/*
 * Base for Firebase-backed track handlers. initialize holds the activity weakly and stores the
 * analytics instance; it must run before subclasses read the lateinit analyticsMgr.
 */
package com.jalsator.dependencies.firebase.analytics

import android.app.Activity

import com.jalsator.analytics.ITrackHandler
import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

abstract class AbstractFirebaseTrackHandler : ITrackHandler {

    protected lateinit var analyticsMgr: FirebaseAnalytics
    protected var activity: WeakReference<Activity> = WeakReference(null)

    fun initialize(p_activity:Activity?, p_analyticsMgr:FirebaseAnalytics) {
        activity = WeakReference(p_activity)
        analyticsMgr = p_analyticsMgr
    }
}

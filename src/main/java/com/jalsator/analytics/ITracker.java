/*
 * Analytics sink taking track events and activity lifecycle states.
 */
package com.jalsator.analytics;

import android.app.Activity;

import com.jalsator.app.ActivityLifeCycleState;

public interface ITracker {
    void setActivityState(Activity activity, ActivityLifeCycleState state);

    void track(ITrack track);
}

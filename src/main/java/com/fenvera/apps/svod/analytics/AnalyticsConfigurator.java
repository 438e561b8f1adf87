/*
 * Sets up the app's analytics trackers. configure chains Firebase setup into Rollbar setup. When
 * that chain emits, it marks the instance configured, reports the activity as created and then
 * resumed, tracks an AppStartedTrack and flushes queued tracks. Both setup steps register trackers
 * on the shared TrackingManager under fixed names and each returns a single true at once. None of
 * this runs until the returned Observable is subscribed.
 */
package com.fenvera.apps.svod.analytics;

import android.app.Activity;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.handlers.firebase.MediaHandler;
import com.fenvera.apps.svod.analytics.handlers.firebase.PageViewedHandler;
import com.fenvera.apps.svod.analytics.handlers.firebase.UserSessionInitializedHandler;
import com.fenvera.apps.svod.analytics.handlers.rollbar.ErrorHandler;
import com.fenvera.apps.svod.analytics.tracks.AppStartedTrack;
import com.fenvera.apps.svod.analytics.tracks.ErrorTrack;
import com.fenvera.apps.svod.analytics.tracks.MediaTrack;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.UserSessionInitializedTrack;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.dependencies.firebase.analytics.FirebaseTracker;
import com.jalsator.dependencies.rollbar.RollbarConfig;
import com.jalsator.dependencies.rollbar.RollbarTracker;

import io.reactivex.Observable;

public class AnalyticsConfigurator {
    //** Variables
    protected boolean m_configured;

    //** Methods
    public Observable<Boolean> configure(Activity activity, TrackingManager  trackingMgr) {
        // Once configured, later calls emit true without touching trackers or sending the start
        // events again.
        if(m_configured)
            return Observable.just(true);

        return this
            .configureFirebase(activity, trackingMgr)
            .flatMap(isInitialized -> this.configureRollbar(activity, trackingMgr))
            .doOnNext(o -> {
                // The flag is set only here, so it stays false until a returned Observable is
                // subscribed and emits. Two configure calls made before then each run the whole
                // chain.
                m_configured = true;
                // Runs only after both trackers have been added, so the start event and the
                // flushed queue reach the Firebase and Rollbar handlers.
                trackingMgr.setActivityState(activity, ActivityLifeCycleState.CREATED);
                trackingMgr.setActivityState(activity, ActivityLifeCycleState.RESUMED);
                trackingMgr.track(new AppStartedTrack());
                trackingMgr.trackItemsInQueue();
            });
    }

    protected Observable<Boolean> configureFirebase(Activity activity, TrackingManager trackingMgr) {
        // An existing tracker under this name is kept and no second one is built, but the chain
        // still goes on with true.
        if(trackingMgr.hasTracker("FirebaseTracker")) return Observable.just(true);

        FirebaseTracker tracker = new FirebaseTracker(activity);
        // Handlers are keyed by each track's TYPE, so only these three track classes are handled
        // by Firebase here.
        tracker.addHandler(MediaTrack.TYPE, new MediaHandler());
        tracker.addHandler(PageViewedTrack.TYPE, new PageViewedHandler());
        tracker.addHandler(UserSessionInitializedTrack.TYPE, new UserSessionInitializedHandler());

        trackingMgr.addTracker("FirebaseTracker", tracker);

       return Observable.just(true);
    }

    protected Observable<Boolean> configureRollbar(Activity activity, TrackingManager trackingMgr) {
        // No hasTracker check comes first, so every run of the chain builds and registers a
        // RollbarTracker under the same name, using the access token from the rollbar_accesstoken
        // string resource.
        RollbarTracker tracker = new RollbarTracker();
        tracker.configure(
            activity,
            new RollbarConfig()
                .setAccessToken(activity.getString(R.string.rollbar_accesstoken))
        );

        // Only ErrorTrack is routed to Rollbar, and ErrorHandler takes the activity as the Context
        // for its own injection.
        tracker.addHandler(ErrorTrack.TYPE, new ErrorHandler(activity));

        trackingMgr.addTracker("RollbarTracker", tracker);

        return Observable.just(true);
    }
}

/*
 * Routes analytics tracks to handlers registered under string ids, all sharing one
 * FirebaseAnalytics instance and the activity it was created for. addHandler initializes each
 * handler with that activity and analytics instance before storing it. track looks up the handler
 * by the track's ID and forwards the track to it. Tracks are dropped when the tracker is disabled
 * or when no handler matches.
 */
package com.jalsator.dependencies.firebase.analytics;

import android.app.Activity;

import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public class FirebaseTracker implements ITracker {

    public static final String ID = "FirebaseTracker";
    
    /**
     * Held weakly so the tracker does not keep the activity alive; get() returns null once the
     * activity has been collected, and handlers added after that receive a null activity.
     */
    private WeakReference<Activity> m_activity;
    private FirebaseAnalytics m_analyticsMgr;
    
    private boolean m_enabled;
    private Hashtable<String, ITrackHandler> m_handlers;
    
    public FirebaseTracker(Activity activity) {

        m_activity = new WeakReference<Activity>(activity);
        m_analyticsMgr = FirebaseAnalytics.getInstance(activity);
        m_enabled = true;
        m_handlers = new Hashtable<>();

    }

    public boolean getEnabled() {
        return m_enabled;
    }
    public void setEnabled(boolean value) {
        m_enabled = value;
    }

    /**
     * The handler must be an AbstractFirebaseTrackHandler, or the cast throws ClassCastException.
     * Adding under an existing id replaces the old handler. Hashtable rejects a null id or handler
     * with NullPointerException.
     */
    public void addHandler(String id, ITrackHandler handler) {

        ((AbstractFirebaseTrackHandler)handler).initialize(m_activity.get(), m_analyticsMgr);

        m_handlers.put(id, handler);

    }
    public ITrackHandler getHandler(String id) {
        return m_handlers.get(id);
    }
    public void removeHandler(String id) {
        m_handlers.remove(id);
    }

    /**
     * Lifecycle changes are ignored; the tracker keeps working the same way in every activity
     * state.
     */
    @Override
    public void setActivityState(Activity activity, ActivityLifeCycleState state) {
    }

    @Override
    public void track(ITrack track) {

        // A disabled tracker drops tracks instead of queuing them, so nothing tracked while
        // disabled is sent later.
        if(!m_enabled)
            return;
        if(m_handlers.containsKey(track.getID())) {
            m_handlers.get(track.getID()).track(track);
        }

    }

}

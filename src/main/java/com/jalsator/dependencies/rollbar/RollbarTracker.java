/*
 * Adapts Rollbar to the app's ITracker interface. configure initializes the Rollbar client from a
 * RollbarConfig and keeps that config. track forwards each ITrack to the handler registered under
 * the track's ID. configure must run first, because track ignores all data while the config is
 * null or disabled. setActivityState does nothing.
 */
package com.jalsator.dependencies.rollbar;

import android.app.Activity;
import android.content.Context;

import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;
import com.rollbar.android.Rollbar;

import java.util.Hashtable;

public class RollbarTracker implements ITracker {

    public static final String ID = "RollbarTracker";

    protected RollbarConfig m_config;
    /**
     * Holds handlers keyed by the ID that incoming ITrack data reports. Hashtable rejects null
     * keys and values, so a null id or handler throws.
     */
    protected Hashtable<String, ITrackHandler> m_handlers = new Hashtable<>();

    public void configure(Context context, RollbarConfig config) {
        m_config = config;
        Rollbar.init(context, config.accessToken, config.environment, config.reportUncaughtExceptions);
        Rollbar.setDefaultCaughtExceptionLevel(config.defaultCaughtExceptionLevel);
        // A null endpoint leaves Rollbar's endpoint setting untouched.
        if (config.endpoint != null) {
            Rollbar.setEndpoint(config.endpoint);
        }
        Rollbar.setIncludeLogcat(config.includeLogCat);
        Rollbar.setSendOnUncaughtException(config.sendOnUncaughtException);
        Rollbar.setUncaughtExceptionLevel(config.uncaughtExceptionLevel);
    }

    /**
     * Handlers
     */
    public void addHandler(String handlerId, ITrackHandler handler) {
        // Registering an id again replaces the earlier handler.
        m_handlers.put(handlerId, handler);
    }

    public ITrackHandler getHandler(String handlerId) {
        // Returns null when no handler is registered under this id.
        return m_handlers.get(handlerId);
    }

    public void removeHandler(String handlerId) {
        m_handlers.remove(handlerId);
    }

    /**
     * Internal Track method
     */
    @Override
    public void track(ITrack data) {
        // make sure we're configured
        if (m_config != null && m_config.enabled) {
            // make sure this is the handler we want
            if (m_handlers.containsKey(data.getID())) {
                // fire the handler's internal track method
                m_handlers.get(data.getID()).track(data);
            }
        }
    }

    /**
     * Internal Activity State Handler
     */
    @Override
    public void setActivityState(Activity activity, ActivityLifeCycleState activityState) {}
}

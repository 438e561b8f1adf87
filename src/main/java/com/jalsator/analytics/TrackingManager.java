/*
 * Sends each track to every registered tracker, and holds tracks in a first-in, first-out list
 * while queuing is on or no tracker exists. Turning queuing off, or sending a track once trackers
 * exist, delivers the held tracks oldest first. The last activity state and its activity are kept
 * so that a tracker added later gets the current state at once.
 */
package com.jalsator.analytics;

import android.app.Activity;

import com.jalsator.app.ActivityLifeCycleState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class TrackingManager {
    protected boolean m_enabled;
    protected boolean m_queued;
    protected HashMap<String, ITracker> m_trackers;
    protected ArrayList<ITrack> m_queuedTracks;
    /**
     * Weak, so holding it does not stop the activity from being collected; get() can then return
     * null.
     */
    protected WeakReference<Activity> m_context;
    protected ActivityLifeCycleState m_activityState;

    public TrackingManager(){
        m_enabled = true;
        m_queued = false;
        m_queuedTracks = new ArrayList<ITrack>();
        m_trackers = new HashMap<String, ITracker>();
    }

    public boolean enabled(){
        return m_enabled;
    }

    public void enabled(Boolean enabled){
        m_enabled = enabled;
    }

    public Boolean queued(){
        return m_queued;
    }

    public void queued(Boolean queued){
        if(queued == m_queued){
            return;
        }
        m_queued = queued;

        if(m_queued == false){
            trackItemsInQueue();
        }
    }

    public void addTracker(String id, ITracker tracker){
        m_trackers.put(id, tracker);
        if(m_activityState != null && m_context != null && m_context.get() != null){
            tracker.setActivityState(m_context.get(), m_activityState);
        }
    }

    public void clearQueue(){
        m_queuedTracks.clear();
    }

    public ITracker getTracker(String id){
        return m_trackers.get(id);
    }

    public Boolean hasTracker(String id){
        return m_trackers.containsKey(id);
    }

    public void removeTracker(String id){
        m_trackers.remove(id);
    }

    public void setActivityState(Activity context, ActivityLifeCycleState state){
        m_activityState = state;
        m_context = new WeakReference<Activity>(context);
        for(ITracker tracker : m_trackers.values()){
            try{
                // Exceptions are swallowed, so one throwing tracker does not stop the rest from
                // getting the state.
                tracker.setActivityState(context, state);
            }catch(Throwable t){

            }
        }
    }

    public void track(ITrack track){
        if(m_enabled == false) {
            return;
        }

        // With queuing on or no trackers, the track waits in the list instead of being sent.
        if(m_queued == true || m_trackers.size() == 0){
            m_queuedTracks.add(track);
            return;
        }

        // Older held tracks go out first, so trackers see tracks in the order track() was called.
        trackItemsInQueue();
        for(ITracker tracker : m_trackers.values()){
            try{
                tracker.track(track);
            }catch(Throwable t){

            }
        }
    }

    public void trackItemsInQueue(){
        while(m_queuedTracks.size() > 0 && m_trackers.size() > 0 && m_queued == false){
            // Removes the oldest track and sends it again through track(); the loop stops once the
            // list is empty, every tracker is gone, or queuing is turned back on.
            track(m_queuedTracks.remove(0));
        }
    }
}

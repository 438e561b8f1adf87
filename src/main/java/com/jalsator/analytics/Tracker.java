/*
 * Sends each track to the one handler registered under that track's ID, and skips it while
 * tracking is disabled. Handlers sit in a table keyed by ID, so adding a handler under an existing
 * ID replaces the old one. When the activity state becomes CREATED, the held list of tracks is
 * replayed through the same path and then emptied.
 */
package com.jalsator.analytics;

import android.app.Activity;

import com.jalsator.app.ActivityLifeCycleState;

import java.util.ArrayList;
import java.util.Hashtable;

public class Tracker implements ITracker  {
    protected boolean m_enabled;
    protected Hashtable<String, ITrackHandler> m_handlers;
    protected ArrayList<ITrack> m_queuedTracks;

    public Tracker(){
        m_enabled = true;
        m_handlers = new Hashtable<String, ITrackHandler>();
        m_queuedTracks = new ArrayList<ITrack>();
    }

    public boolean getEnabled(){
        return m_enabled;
    }

    public void setEnabled(boolean enabled){
        m_enabled = enabled;
    }

    public void addHandler(String id, ITrackHandler handler){
        m_handlers.put(id, handler);
    }

    public ITrackHandler getHandler(String id){
        return m_handlers.get(id);
    }

    public void removeHandler(String id){
        m_handlers.remove(id);
    }

    public void setActivityState(Activity activity, ActivityLifeCycleState state){
        if(state == ActivityLifeCycleState.CREATED) {
            trackQueued();
        }
    }

    public void track(ITrack track){
        //if not enabled bail
        if(m_enabled == false){
            return;
        }

        //if has tracking layer, send track
        if(m_handlers.containsKey(track.getID())) {
            m_handlers.get(track.getID()).track(track);
        }
    }

    /**
     * Tracks pass through track(), so while disabled they are dropped, yet the list is still
     * cleared afterwards.
     */
    protected void trackQueued(){
        for(ITrack track : m_queuedTracks){
            track(track);
        }
        m_queuedTracks.clear();
    }
}

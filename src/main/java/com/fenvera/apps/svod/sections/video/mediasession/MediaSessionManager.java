/*
 * Owns one MediaSession for its lifetime and points it at whichever Brightcove player start was
 * last given. Transport controls from the session are forwarded to that player. Player events are
 * mapped to session playback states through listeners whose tokens are kept per event type so they
 * can be removed. start can be called repeatedly; stop releases the session.
 */
package com.fenvera.apps.svod.sections.video.mediasession;

import android.app.Activity;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.fenvera.data.Title;

import java.util.HashMap;

/**
 * Publishes the playing title and its playback state to an Android MediaSession
 */
public class MediaSessionManager
{
    protected EventEmitter m_events;
    /**
     * One listener token per event type, used by unlisten to detach from the emitter.
     */
    protected final HashMap<String, Integer> m_eventTokens = new HashMap<>();
    protected BrightcoveExoPlayerVideoView m_player;
    protected final MediaSession m_session;

    public MediaSessionManager(Activity activity)
    {
        m_session = new MediaSession(activity, activity.getPackageName());
        m_session.setCallback(new MediaSession.Callback()
        {
            // Controls arriving with no player attached are ignored; seek positions are narrowed
            // to int for the player.
            @Override public void onPlay() { if (m_player != null) m_player.start(); }
            @Override public void onPause() { if (m_player != null) m_player.pause(); }
            @Override public void onSeekTo(long position) { if (m_player != null) m_player.seekTo((int) position); }
        });
    }

    public void setActive(boolean value)
    {
        m_session.setActive(value);
    }

    public void start(BrightcoveExoPlayerVideoView player, Title title)
    {
        // Detaches the previous player first, which also resets the session state to stopped at 0.
        unlisten();

        m_player = player;
        m_events = player.getEventEmitter();
        // Duration is multiplied by 1000 for the session's millisecond value, e.g. 90 becomes
        // 90000.
        m_session.setMetadata(new MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_MEDIA_ID, title.ID)
            .putString(MediaMetadata.METADATA_KEY_TITLE, title.title)
            .putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, title.seriesTitle)
            .putLong(MediaMetadata.METADATA_KEY_DURATION, title.duration * 1000L)
            .build());

        listen(EventType.PLAY, PlaybackState.STATE_PLAYING);
        // PROGRESS events keep the session position following playback.
        listen(EventType.PROGRESS, PlaybackState.STATE_PLAYING);
        listen(EventType.PAUSE, PlaybackState.STATE_PAUSED);
        listen(EventType.COMPLETED, PlaybackState.STATE_STOPPED);
        listen(EventType.STOP, PlaybackState.STATE_STOPPED);
        listen(EventType.ERROR, PlaybackState.STATE_ERROR);
    }

    /** Ends the session for good (the player is going away). */
    public void stop()
    {
        unlisten();
        // A released MediaSession cannot be used again, so this instance is finished after stop.
        m_session.release();
    }

    protected void unlisten()
    {
        if (m_events != null)
            for (String type : m_eventTokens.keySet()) m_events.off(type, m_eventTokens.get(type));

        m_eventTokens.clear();
        m_events = null;
        m_player = null;
        setState(PlaybackState.STATE_STOPPED, 0);
    }

    protected void listen(String type, int state)
    {
        // Needs m_events set, so it is called only from start after the emitter is taken; each
        // event reports the player's current position.
        m_eventTokens.put(type, m_events.on(type, (Event event) -> { if (m_player != null) setState(state, m_player.getCurrentPosition()); }));
    }

    protected void setState(int state, long position)
    {
        // Play, pause and seek are always advertised, at normal speed 1.
        m_session.setPlaybackState(new PlaybackState.Builder()
            .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_SEEK_TO)
            .setState(state, position, 1f)
            .build());
    }
}

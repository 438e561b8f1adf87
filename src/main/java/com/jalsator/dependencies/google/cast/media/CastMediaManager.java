/*
 * Mirrors the state of a Cast receiver's RemoteMediaClient into cached fields and republishes
 * changes as events on its own RxBus. It follows the connection manager: each connection state
 * event re-reads the session's client, moves the listeners and the loader over to it, resets the
 * cache and recomputes everything. After that, the client's status callbacks and one-second
 * progress callbacks drive setState, which compares freshly read values with the cached ones and
 * posts an event only for those that differ. Commands such as play, pause, seek and volume are
 * forwarded to the current client, most of them gated by the capabilities last read from its media
 * status.
 */
package com.jalsator.dependencies.google.cast.media;

import android.content.Context;

import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.connection.CastConnectionStateChangedEvent;
import com.jalsator.events.RxBus;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.BufferStateChangedEvent;
import com.jalsator.media.players.events.CapabilitiesChangedEvent;
import com.jalsator.media.players.events.CaptionsAvailabilityChangedEvent;
import com.jalsator.media.players.events.CaptionsEnabledChangedEvent;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.MediaFailedEvent;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.media.players.events.PlayPausedEvent;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.media.players.events.VolumeChangedEvent;
import com.jalsator.media.players.loaders.IMediaLoader;
import com.jalsator.media.players.loaders.MediaRequest;
import com.jalsator.media.players.preferences.VideoPreferences;
import com.jalsator.utils.ObjectUtil;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastMediaManager extends RxBus implements RemoteMediaClient.Listener, RemoteMediaClient.ProgressListener
{
    protected boolean               m_buffering;
    protected boolean               m_canPause;
    protected boolean               m_canSeek;
    protected boolean               m_canSetVolume;
    protected boolean               m_captionsEnabled;
    /**
     * First text track found by hasCaptions, kept until reset clears it.
     */
    protected MediaTrack            m_captionTrack;
    protected CastConnectionManager m_connectionMgr;
    protected long                  m_duration;
    protected boolean               m_hasCaptions;
    /**
     * Set when the caption preference must be pushed to the receiver; setCaptions clears it only
     * once a caption track is found, so it retries on later status updates.
     */
    protected boolean               m_invalidCaptions;
    /**
     * Set on a new load or an interrupted idle, so the next PLAYING transition posts
     * PlayStartedEvent instead of PlayResumedEvent.
     */
    protected boolean               m_invalidPlayStart;
    protected IMediaInfoDecoder     m_mediaInfoDecoder;
    protected ICastMediaLoader      m_mediaResourceLoader;
    /**
     * Last idle reason and player state read from the client; setPlaybackState acts only on values
     * that differ from these, so each transition posts its events once.
     */
    protected int                   m_mediaStatusIdleReason;
    protected int                   m_mediaStatusPlayerState;
    protected long                  m_position;
    protected VideoPreferences      m_preferences;
    protected PlaybackState         m_playbackState = PlaybackState.IDLE;
    protected RemoteMediaClient     m_remoteMediaClient;
    protected Object                m_resource;
    /**
     * Starts at 1.0, the same default getVolume returns without a media status, so no
     * VolumeChangedEvent is posted until a status reports another level.
     */
    protected double                m_volume;

    /**
     * Reads the stored caption preference, subscribes to connection changes, then attaches to any
     * session that already exists so the cache starts from the current receiver state.
     */
    public CastMediaManager(Context context, CastConnectionManager connectionMgr, IMediaInfoDecoder mediaInfoDecoder)
    {
        m_preferences           = new VideoPreferences(context);
        m_captionsEnabled       = m_preferences.isClosedCaptionsEnabled();
        m_mediaInfoDecoder      = mediaInfoDecoder;
        m_mediaStatusIdleReason = 0;
        m_mediaStatusPlayerState= 0;
        m_volume                = 1.0;
        m_connectionMgr         = connectionMgr;

        m_connectionMgr.on(CastConnectionStateChangedEvent.class, this)
                       .subscribe(this::onConnectionStateChanged);

        setCastSession();
    }

    public boolean isAdPlaying()
    {
        return m_remoteMediaClient != null && m_remoteMediaClient.isPlayingAd();
    }

    public boolean isBuffering()
    {
        return m_remoteMediaClient != null && m_remoteMediaClient.isBuffering();
    }

    /**
     * Returns true from the cached track without re-reading media info; otherwise scans the
     * client's tracks and caches the first TYPE_TEXT one. Because only reset clears the cache, a
     * track found for earlier media keeps this true until the next load or session change.
     */
    public boolean hasCaptions()
    {
        if (m_captionTrack != null)
        {
            return true;
        }

        if (m_remoteMediaClient                                != null &&
            m_remoteMediaClient.getMediaInfo()                 != null &&
            m_remoteMediaClient.getMediaInfo().getMediaTracks() != null &&
            m_remoteMediaClient.getMediaInfo().getMediaTracks().size() > 0)
        {
            for (MediaTrack track : m_remoteMediaClient.getMediaInfo().getMediaTracks())
            {
                if (track.getType() == MediaTrack.TYPE_TEXT)
                {
                    m_captionTrack = track;
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isCaptionsEnabled()
    {
        return m_preferences.isClosedCaptionsEnabled();
    }

    /**
     * Acts only when the value differs from the stored preference. The preference is saved even
     * when no caption track exists; then m_invalidCaptions ends up false and no event is posted,
     * and the saved value is applied after a later load.
     */
    public void setCaptionsEnabled(boolean captionsEnabled)
    {
        if (captionsEnabled != m_preferences.isClosedCaptionsEnabled())
        {
            m_preferences.setClosedCaptionsEnabled(captionsEnabled);

            // Assignment, not comparison: captions become pending only if a text track exists.
            if (m_invalidCaptions = hasCaptions())
            {
                m_captionsEnabled = captionsEnabled;

                post(new CaptionsEnabledChangedEvent(captionsEnabled));
            }

            setCaptions();
        }
    }
    
    public CastDevice getCastDevice()
    {
        return m_connectionMgr.getCastDevice();
    }

    /**
     * Refreshes the client before answering, so a load that follows uses the session's current
     * client.
     */
    public boolean canCast()
    {
        if (m_connectionMgr.canCastMedia())
        {
            setCastSession();
        }

        return m_connectionMgr.canCastMedia();
    }

    public long getCurrentPosition()
    {
        return m_position;
    }

    public long getDuration()
    {
        return m_duration;
    }

    public boolean isLive()
    {
        return m_remoteMediaClient != null && m_remoteMediaClient.isLiveStream();
    }

    /**
     * Unbinds the previous loader from the client before replacing it; a loader that is not an
     * ICastMediaLoader leaves the manager without one, so load does nothing.
     */
    public void setMediaResourceLoader(IMediaLoader loader)
    {
        if (m_mediaResourceLoader != null)
        {
            m_mediaResourceLoader.setRemoteClient(null);
        }

        if (loader instanceof ICastMediaLoader)
        {
            m_mediaResourceLoader = (ICastMediaLoader)loader;
            m_mediaResourceLoader.setRemoteClient(m_remoteMediaClient);
        }
        else
        {
            m_mediaResourceLoader = null;
        }
    }

    public boolean canPause()
    {
        return m_canPause;
    }

    public PlaybackState getPlaybackState()
    {
        return m_playbackState;
    }

    public boolean isPlaying()
    {
        return m_remoteMediaClient != null && m_remoteMediaClient.isPlaying();
    }

    public Object getResource()
    {
        return m_resource;
    }

    /**
     * Backward seeks are refused for live streams, checked against the current client rather than
     * the cached flag alone.
     */
    public boolean canSeekBackward()
    {
        return m_canSeek && !isLive();
    }

    public boolean canSeekForward()
    {
        return m_canSeek;
    }

    public boolean canSetVolume()
    {
        return m_canSetVolume;
    }

    public double getVolume()
    {
        return m_remoteMediaClient != null && m_remoteMediaClient.getMediaStatus() != null ? m_remoteMediaClient.getMediaStatus().getStreamVolume() : 1.0;
    }

    /**
     * Applies the level both to the media stream and to the session's device volume, each only
     * when the last media status allowed SET_VOLUME; exceptions from the device side are
     * swallowed.
     */
    public void setVolume(double volume)
    {
        if (m_remoteMediaClient != null)
        {
            if (m_canSetVolume)
            {
                m_remoteMediaClient.setStreamVolume(volume);
            }
        }

        if (m_connectionMgr.getCastSession() != null)
        {
            if (m_canSetVolume)
            {
                try
                {
                    m_connectionMgr.getCastSession()
                                   .setVolume(volume);
                }
                catch(Throwable t)
                {
                    // setting the device volume is best effort
                }
            }
        }
    }

    /**
     * Does nothing unless both a client and a Cast loader are present; the request must be a
     * MediaRequest or the cast throws ClassCastException.
     */
    public void load(Object request)
    {
        if (m_remoteMediaClient != null && m_mediaResourceLoader != null)
        {
            doLoad((MediaRequest)request);

            return;
        }
    }

    public void pause()
    {
        if (m_remoteMediaClient != null)
        {
            if (m_canPause)
            {
                m_remoteMediaClient.pause();
            }
        }
    }

    public void seekTo(int position)
    {
        if (m_remoteMediaClient != null)
        {
            if (m_canSeek)
            {
                m_remoteMediaClient.seek(position);
            }
        }
    }

    public void start()
    {
        if (m_remoteMediaClient != null)
        {
            m_remoteMediaClient.play();
        }
    }

    /**
     * Emulates stop by rewinding to 0 and pausing; unlike pause and seekTo, neither call is gated
     * by the cached capabilities.
     */
    public void stop()
    {
        if (m_remoteMediaClient != null)
        {
            m_remoteMediaClient.seek(0);
            m_remoteMediaClient.pause();
        }
    }

    /**
     * Clears the cache, then marks captions and play start pending so the receiver's first PLAYING
     * status posts PlayStartedEvent and the caption preference is applied. Items emitted by the
     * loader are ignored; progress arrives through the client callbacks. On error the state drops
     * to IDLE, posting a change only if it was not already IDLE, before MediaFailedEvent.
     */
    protected void doLoad(MediaRequest request)
    {
        reset();

        m_invalidCaptions  = true;
        m_invalidPlayStart = true;

        m_mediaResourceLoader.load(request)
                             .subscribe(obj ->
                                        {
                                        },
                                        error ->
                                        {
                                            if (PlaybackState.IDLE != m_playbackState)
                                            {
                                                post(new PlaybackStateChangedEvent(m_playbackState = PlaybackState.IDLE));
                                            }

                                            post(new MediaFailedEvent((Throwable)error));
                                        });
    }

    /**
     * Clears capability flags directly without an event, so the next setCapabilities compares
     * fresh values against false. Only position may post here, and only if it was not already 0.
     */
    protected void reset()
    {
        m_canPause         = false;
        m_canSeek          = false;
        m_canSetVolume     = false;
        m_captionTrack     = null;
        m_invalidCaptions  = false;
        m_invalidPlayStart = false;

        setPosition(0);
    }

    protected void setBuffering()
    {
        boolean buffering = isBuffering();

        if (buffering != m_buffering)
        {
            m_buffering = buffering;

            post(new BufferStateChangedEvent(m_buffering));
        }
    }

    /**
     * Seek is reported unsupported for live streams even if the receiver allows the command. One
     * CapabilitiesChangedEvent carries all three flags whenever any of them changed.
     */
    protected void setCapabilities()
    {
        MediaStatus status         = m_remoteMediaClient == null ? null : m_remoteMediaClient.getMediaStatus();
        boolean     dispatchChange = false;

        boolean canPause = false;
        boolean canSeek  = false;
        boolean canSetVolume = false;

        if (status != null)
        {
            canPause     = status.isMediaCommandSupported(MediaStatus.COMMAND_PAUSE);
            canSeek      = status.isMediaCommandSupported(MediaStatus.COMMAND_SEEK) && !isLive();
            canSetVolume = status.isMediaCommandSupported(MediaStatus.COMMAND_SET_VOLUME);
        }

        if (canPause != m_canPause)
        {
            m_canPause     = canPause;
            dispatchChange = true;
        }

        if (canSeek != m_canSeek)
        {
            m_canSeek      = canSeek;
            dispatchChange = true;
        }

        if (canSetVolume != m_canSetVolume)
        {
            m_canSetVolume = canSetVolume;
            dispatchChange = true;
        }

        if (dispatchChange)
        {
            post(new CapabilitiesChangedEvent(m_canPause, m_canSeek, m_canSetVolume));
        }
    }

    /**
     * Pushes the caption preference: the cached track's id is sent as the only active track id, or
     * an empty array turns tracks off. If no text track exists yet the pending flag stays set for
     * the next status update.
     */
    protected void setCaptions()
    {
        if (m_invalidCaptions && hasCaptions())
        {
            if (m_preferences.isClosedCaptionsEnabled())
            {
                m_remoteMediaClient.setActiveMediaTracks(new long[]{m_captionTrack.getId()});
            }
            else
            {
                m_remoteMediaClient.setActiveMediaTracks(new long[0]);
            }

            m_invalidCaptions = false;
        }
    }

    protected void setCaptionsAvailability()
    {
        boolean hasCaptions = hasCaptions();

        if (hasCaptions != m_hasCaptions)
        {
            post(new CaptionsAvailabilityChangedEvent(m_hasCaptions = hasCaptions));
        }
    }

    /**
     * Derives enabled from whether the receiver reports any active track. Skipped while a
     * preference push is pending, so a status from before the push cannot overwrite the value just
     * set.
     */
    protected void setCaptionsEnabled()
    {
        boolean enabled = (m_remoteMediaClient != null && m_remoteMediaClient
                .getMediaStatus() != null && m_remoteMediaClient
                .getMediaStatus()
                .getActiveTrackIds() != null && m_remoteMediaClient
                .getMediaStatus()
                .getActiveTrackIds().length > 0);

        if (hasCaptions() && enabled != m_captionsEnabled && !m_invalidCaptions)
        {
            m_captionsEnabled = enabled;

            post(new CaptionsEnabledChangedEvent(enabled));
        }
    }

    /**
     * Compares clients by reference; on a change, listeners move from the old client to the new
     * one with a 1000 ms progress interval and the loader is rebound. reset runs before setState
     * so every value is recomputed against a cleared cache, and availability is posted last with
     * the device from the connection manager.
     */
    protected void setCastSession()
    {
        CastSession       session = m_connectionMgr.getCastSession();
        RemoteMediaClient client  = session == null ? null : session.getRemoteMediaClient();

        if (client != m_remoteMediaClient)
        {
            if (m_remoteMediaClient != null)
            {
                m_remoteMediaClient.removeListener(this);
                m_remoteMediaClient.removeProgressListener(this);

                m_remoteMediaClient = null;
            }

            m_remoteMediaClient = client;

            if (m_mediaResourceLoader != null)
            {
                m_mediaResourceLoader.setRemoteClient(m_remoteMediaClient);
            }

            if (m_remoteMediaClient != null)
            {
                m_remoteMediaClient.addListener(this);
                m_remoteMediaClient.addProgressListener(this, 1000);
            }

            reset();
            setState();

            boolean hasClient = client != null;

            post(new CastMediaAvailabilityChangedEvent(hasClient, m_connectionMgr.getCastDevice()));
        }
    }

    protected void setDuration()
    {
        // Stream duration from the client, 0 without one, narrowed to int before comparing with
        // the cached value.
        setDuration((int)(m_remoteMediaClient == null ? 0 : m_remoteMediaClient.getStreamDuration()));
    }

    protected void setDuration(int duration)
    {
        if (duration != m_duration)
        {
            m_duration = duration;

            post(new DurationChangedEvent(duration));
        }
    }

    /**
     * Idle reason is handled first, then player state, so when both changed in one status the
     * player state decides the final value. Example: after doLoad the first PLAYING posts
     * PlayStartedEvent and clears the flag; a later PAUSED posts PlayPausedEvent, and PLAYING
     * after it posts PlayResumedEvent. Player states other than PAUSED, PLAYING and BUFFERING keep
     * the state chosen by the idle-reason step.
     */
    protected void setPlaybackState()
    {
        PlaybackState playbackState = m_playbackState;
        int idleReason  = m_remoteMediaClient != null ? m_remoteMediaClient.getIdleReason() : 0;
        int playerState = m_remoteMediaClient != null ? m_remoteMediaClient.getPlayerState() : 0;

        if (idleReason != m_mediaStatusIdleReason)
        {
            switch(m_mediaStatusIdleReason = idleReason)
            {
                case MediaStatus.IDLE_REASON_FINISHED:
                {
                    playbackState = PlaybackState.ENDED;

                    post(new PlayEndedEvent());

                    break;
                }
                case MediaStatus.IDLE_REASON_CANCELED:
                {
                    playbackState = PlaybackState.IDLE;
                    break;
                }
                case MediaStatus.IDLE_REASON_INTERRUPTED:
                {
                    // An interrupted idle is treated as a new request, so the next PLAYING counts
                    // as a start.
                    playbackState = PlaybackState.PREPARING;
                    m_invalidPlayStart = true;

                    post(new MediaRequestedEvent());

                    break;
                }
                case MediaStatus.IDLE_REASON_ERROR:
                {
                    playbackState = PlaybackState.IDLE;

                    post(new MediaFailedEvent(new Exception("cast failed")));

                    break;
                }
            }
        }

        if (playerState != m_mediaStatusPlayerState)
        {
            switch(playerState)
            {
                case MediaStatus.PLAYER_STATE_PAUSED:
                {
                    playbackState = PlaybackState.PAUSED;

                    post(new PlayPausedEvent());

                    break;
                }
                case MediaStatus.PLAYER_STATE_PLAYING:
                {
                    playbackState = PlaybackState.PLAYING;

                    post(m_invalidPlayStart ? new PlayStartedEvent() : new PlayResumedEvent());

                    // The caption choice is reapplied once playback runs; onStatusUpdated calls
                    // setCaptions before setState, so it reaches the receiver on the following
                    // status update.
                    m_invalidCaptions  = true;
                    m_invalidPlayStart = false;

                    break;
                }
                case MediaStatus.PLAYER_STATE_BUFFERING:
                {
                    playbackState = PlaybackState.BUFFERING;
                    break;
                }
            }

            m_mediaStatusPlayerState = playerState;
        }

        if (playbackState != m_playbackState)
        {
            post(new PlaybackStateChangedEvent(m_playbackState = playbackState));
        }
    }

    /**
     * Position from the media status, or 0 when there is no client or status.
     */
    protected void setPosition()
    {
        MediaStatus status = m_remoteMediaClient == null ? null : m_remoteMediaClient.getMediaStatus();

        if (status != null)
        {
            setPosition((int)status.getStreamPosition());
        }
        else
        {
            setPosition(0);
        }
    }

    protected void setPosition(int position)
    {
        if (position != m_position)
        {
            m_position = position;

            post(new PositionChangedEvent(position));
        }
    }

    protected void setResource()
    {
        // Decodes the client's media info with the injected decoder; null when either is missing.
        Object resource = m_remoteMediaClient != null && m_mediaInfoDecoder != null
                                ? m_mediaInfoDecoder.decode(m_remoteMediaClient.getMediaInfo())
                                : null;

        if (!ObjectUtil.equals(resource, m_resource))
        {
            post(new MediaResourceChangedEvent((m_resource = resource)));
        }
    }

    /**
     * The call order fixes the order in which listeners receive the change events of one update;
     * playback state is posted after capabilities, captions, duration and position.
     */
    protected void setState()
    {
        setBuffering();
        setCapabilities();
        setCaptionsAvailability();
        setCaptionsEnabled();
        setDuration();
        setPosition();
        setPlaybackState();
        setResource();
        setVolume();
    }

    protected void setVolume()
    {
        double volume = getVolume();

        if (volume != m_volume)
        {
            post(new VolumeChangedEvent((m_volume = volume)));
        }
    }

    protected void onConnectionStateChanged(CastConnectionStateChangedEvent event)
    {
        setCastSession();
    }

    public void close()
    {

    }

    @Override
    public void onAdBreakStatusUpdated()
    {

    }

    @Override
    public void onMetadataUpdated()
    {

    }

    @Override
    public void onPreloadStatusUpdated()
    {

    }

    /**
     * Runs the full state refresh, then overrides the status-derived position with the callback's
     * currentMS; durationMS is not used because setState reads duration from the client.
     */
    @Override
    public void onProgressUpdated(long currentMS, long durationMS)
    {
        setState();

        setPosition((int)currentMS);
    }

    @Override
    public void onQueueStatusUpdated()
    {

    }

    @Override
    public void onSendingRemoteMediaRequest()
    {

    }

    @Override
    public void onStatusUpdated()
    {
        // Applies any pending caption choice before state is refreshed from the new status.
        setCaptions();
        setState();
    }
}

/*
 * A TextureView that plays video through a MediaPlayer drawing into a Surface built from the
 * view's SurfaceTexture, and republishes player activity as events on an RxBus that callers
 * subscribe to through on/off. Playback needs three things: a data source set, the player
 * prepared, and the surface available. A start() made before all hold is remembered in
 * m_isPlayCalled and retried from the prepared listener or onSurfaceTextureAvailable. A
 * self-rescheduling 250 ms runnable copies duration and position into cached fields and change
 * events. Hiding or detaching the view pauses playback, showing it again resumes, and a matrix
 * built from scale mode and alignment fits the video into the view.
 */
package com.jalsator.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.jalsator.data.Scale;
import com.jalsator.events.RxBus;
import com.jalsator.layout.HorizontalAlign;
import com.jalsator.layout.ScaleMode;
import com.jalsator.layout.VerticalAlign;
import com.jalsator.media.players.IUIVideo;
import com.jalsator.media.players.events.BufferProgressChangedEvent;
import com.jalsator.media.players.events.BufferStateChangedEvent;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.MediaFailedEvent;
import com.jalsator.media.players.events.MediaPreparedEvent;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.media.players.events.PlayPausedEvent;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.media.players.events.SizeChangedEvent;

import io.reactivex.Observable;

/**
 * Implementing MediaController.MediaPlayerControl lets a MediaController drive this view, reading
 * the cached position, duration and buffer fields instead of querying the player.
 */
public class UIVideoSurface extends TextureView implements TextureView.SurfaceTextureListener, IUIVideo, MediaController.MediaPlayerControl {

    //----------------------------------
    //  Properties
    //----------------------------------

    protected ScaleMode m_scaleMode;
    protected HorizontalAlign m_hAlign;
    protected VerticalAlign m_vAlign;
    protected boolean m_looping;
    /**
     * Cached value of attached-and-shown, changed only in setShownAndAttached so
     * onShownAndAttachedChanged runs on transitions, not on every callback.
     */
    protected boolean m_isShowAndAttached;

    //----------------------------------
    //  Members
    //----------------------------------

    protected static final String k_TAG = UIVideoSurface.class.getName();
    protected static final boolean k_LOG_ENABLED = false;

    /**
     * initPlayer sets UNINITIALIZED, start sets PLAY, pause sets PAUSE, stop sets STOP, and the
     * completion listener sets END only when not looping; start() treats STOP and END alike and
     * restarts from 0.
     */
    public enum State {
        UNINITIALIZED,
        PLAY,
        STOP,
        PAUSE,
        END

    }

    protected RxBus m_bus;
    protected int m_duration;
    protected int m_position;
    protected int m_bufferPercentage;
    /**
     * Zero in either dimension means the size is unknown, and updateTextureViewSize then defers
     * instead of computing a transform.
     */
    protected float m_videoWidth;
    protected float m_videoHeight;
    protected State m_state;
    /**
     * State captured when the view was hidden or detached; PLAY means playback resumes when it is
     * shown again, and initPlayer resets it to UNINITIALIZED.
     */
    protected State m_stateWhenShown;
    protected Surface m_surface;
    protected MediaPlayer m_mediaPlayer;
    /**
     * Set the first time polling sees a position above 0, so PlayStartedEvent is posted once per
     * source.
     */
    protected boolean m_playStarted;
    protected boolean m_isVideoPrepared;
    protected boolean m_isViewAvailable;
    protected boolean m_isDataSourceSet;
    /**
     * Pending start request, set before start() checks readiness and cleared once it actually
     * starts or by pause/stop.
     */
    protected boolean m_isPlayCalled;
    /**
     * Set whenever updateTextureViewSize cannot compute a transform; onSurfaceTextureAvailable
     * retries when it is set.
     */
    protected boolean m_needsTextureViewSizeUpdated;
    /**
     * Guards monitor() so repeated calls with the same value do not repost the runnable.
     */
    protected boolean m_monitoring;
    protected Runnable m_monitorRunnable;
    protected boolean m_attachedToWindow;

    //----------------------------------
    //  Constructor
    //----------------------------------

    public UIVideoSurface(final Context context) {
        super(context);
        init();
    }

    public UIVideoSurface(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIVideoSurface(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    //----------------------------------
    //  Properties
    //----------------------------------

    @Override
    public int getAudioSessionId() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getBufferPercentage() {
        return m_bufferPercentage;
    }

    public void setDataSource(int resourceId) {
        final Uri uri = Uri.parse("" +
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getContext().getPackageName() + "/" +
                resourceId
        );

        setDataSource(uri);
    }

    public void setDataSource(final String value) {
        // initPlayer resets an existing player to its idle state, where setDataSource is allowed,
        // and zeroes the cached values, posting events for any that were nonzero.
        initPlayer();

        try {
            m_mediaPlayer.setDataSource(value);
            m_isDataSourceSet = true;
            prepare();
        } catch (Throwable e) {
            log(e.getMessage());
            m_bus.post(new MediaFailedEvent(new Throwable("Video Failed")));
        }
    }

    public void setDataSource(final Uri value) {
        initPlayer();

        try {
            m_mediaPlayer.setDataSource(getContext(), value);
            m_isDataSourceSet = true;
            prepare();
        } catch (Throwable e) {
            log(e.getMessage());
            m_bus.post(new MediaFailedEvent(new Throwable("Video Failed")));
        }
    }

    public void setDataSource(final AssetFileDescriptor value) {
        initPlayer();

        try {
            // The descriptor can cover a larger file, so the offset and length restrict the player
            // to the asset's own bytes.
            final long startOffset = value.getStartOffset();
            final long length = value.getLength();
            m_mediaPlayer.setDataSource(value.getFileDescriptor(), startOffset, length);
            m_isDataSourceSet = true;
            prepare();
        } catch (Throwable e) {
            log(e.getMessage());
            m_bus.post(new MediaFailedEvent(new Throwable("Video Failed")));
        }
    }

    @Override
    public int getCurrentPosition() {
        // Cached by polling every 250 ms, so it can lag the player by up to that interval.
        return m_position;
    }

    @Override
    public int getDuration() {
        return m_duration;
    }

    public HorizontalAlign getHorizontalAlign() {
        return m_hAlign;
    }

    public void setHorizontalAlign(final HorizontalAlign value) {
        if (value != m_hAlign) {
            m_hAlign = value;
            requestLayout();
        }
    }

    public boolean isLooping() {
        return m_looping;
    }

    public void setLooping(final boolean value) {
        if (value != m_looping) {
            m_looping = value;

            // With no player the value is only stored; every start path reapplies m_looping.
            if (m_mediaPlayer != null) {
                m_mediaPlayer.setLooping(value);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return m_mediaPlayer != null && m_mediaPlayer.isPlaying();
    }

    public ScaleMode getScaleMode() {
        return m_scaleMode;
    }

    public void setScaleMode(final ScaleMode value) {
        if (value != m_scaleMode) {
            m_scaleMode = value;
            requestLayout();
        }
    }

    //----------------------------------
    //  methods
    //----------------------------------

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        // Uses the cached position; for example, at position 0 backward seeking is reported
        // unavailable.
        return m_isVideoPrepared && m_position > 0;
    }

    @Override
    public boolean canSeekForward() {
        return m_isVideoPrepared && m_position < m_duration;
    }

    public boolean isShowAndAttached() {
        return m_isShowAndAttached;
    }

    public State getState() {
        return m_state;
    }

    public VerticalAlign getVerticalAlign() {
        return m_vAlign;
    }

    public void setVerticalAlign(final VerticalAlign value) {
        if (value != m_vAlign) {
            m_vAlign = value;
            requestLayout();
        }
    }

    /**
     * Resets rather than releases, so the same player can take a new source; clearing the flags
     * makes start() a no-op until then.
     */
    public void close() {
        initPlayer();
        m_isDataSourceSet = false;
        m_isVideoPrepared = false;
    }

    /**
     * After release, playback methods return early on the null player; a later setDataSource
     * builds a new player through initPlayer.
     */
    public void destroy() {
        if (m_mediaPlayer != null) {
            close();
            m_mediaPlayer.release();
            m_mediaPlayer = null;
        }
    }

    @Override
    public void pause() {
        if (m_mediaPlayer == null) {
            return;
        }

        // Cleared so the prepared listener or surface callback does not start playback after a
        // pause.
        m_isPlayCalled = false;

        if (m_state == State.PLAY) {
            setState(State.PAUSE);
            m_bus.post(new PlayPausedEvent());

            if (m_mediaPlayer.isPlaying()) {
                m_mediaPlayer.pause();
            }
        }
    }

    @Override
    public void start() {
        if (m_mediaPlayer == null) {
            return;
        }

        if (!m_isDataSourceSet) {
            log("play() was called but data source was not set.");
            return;
        }

        // Recorded before the readiness checks below so a deferred callback can call start() again
        // when they pass.
        m_isPlayCalled = true;

        if (!m_isVideoPrepared) {
            log("play() was called but video is not prepared yet, waiting.");
            return;
        }

        if (!m_isViewAvailable) {
            log("play() was called but view is not available yet, waiting.");
            return;
        }

        if (m_state == State.PLAY) {
            log("play() was called but video is already playing.");
            return;
        }

        // Every precondition now holds, so the pending request is consumed and the deferred
        // callbacks do not start twice.
        m_isPlayCalled = false;

        // Resuming from a pause keeps the current position and posts PlayResumedEvent.
        if (m_state == State.PAUSE) {
            log("play() was called but video is paused, resuming.");
            setState(State.PLAY);
            m_bus.post(new PlayResumedEvent());
            m_mediaPlayer.start();
            m_mediaPlayer.setLooping(m_looping);
            return;
        }


        // A stop() made while paused does not rewind, and END leaves the position at the end, so
        // seekTo(0) makes both restart from the beginning.
        if (m_state == State.END || m_state == State.STOP) {
            log("play() was called but video already ended, starting over.");
            setState(State.PLAY);
            m_bus.post(new PlayResumedEvent());
            m_mediaPlayer.seekTo(0);
            m_mediaPlayer.start();
            m_mediaPlayer.setLooping(m_looping);
            return;
        }

        // First start after prepare: PlayStartedEvent is posted later by performMonitor once the
        // position moves, and the transform is applied now that the player is prepared and the
        // surface exists.
        setState(State.PLAY);
        m_mediaPlayer.start();
        m_mediaPlayer.setLooping(m_looping);
        updateTextureViewSize();
    }

    public void start(final boolean looping) {
        setLooping(looping);
        start();
    }

    @Override
    public void off() {
        // Subscription management is delegated entirely to the bus created in init.
        m_bus.off();
    }

    @Override
    public <T> void off(final Class<T> type) {
        m_bus.off(type);
    }

    @Override
    public <T> void off(final Class<T> type, Object tag) {
        m_bus.off(type, tag);
    }

    @Override
    public void off(final Object tag) {
        m_bus.off(tag);
    }

    @Override
    public <T> Observable<T> on(final Class<T> type, Object tag) {
        return m_bus.on(type, tag);
    }

    @Override
    public <T> Observable<T> on(final Class<T> type, Object tag, int listeners) {
        return m_bus.on(type, tag, listeners);
    }

    /**
     * Removing the view from an attached parent triggers onDetachedFromWindow, which pauses
     * playback that is running; returns this for chaining.
     */
    public UIVideoSurface remove() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        return this;
    }

    @Override
    public void seekTo(int value) {
        if (m_mediaPlayer == null) {
            return;
        }

        // The cached position catches up on the next poll.
        m_mediaPlayer.seekTo(value);
    }

    public void stop() {
        if (m_mediaPlayer == null) {
            return;
        }

        m_isPlayCalled = false;

        if (m_state == State.STOP) {
            log("stop() was called but video already stopped.");
            return;
        }

        if (m_state == State.END) {
            log("stop() was called but video already ended.");
            return;
        }

        setState(State.STOP);

        // From PAUSE the state still becomes STOP without a rewind here; start() seeks to 0 for
        // STOP.
        if (m_mediaPlayer.isPlaying()) {
            m_bus.post(new PlayPausedEvent());
            m_mediaPlayer.pause();
            m_mediaPlayer.seekTo(0);
        }
    }

    //----------------------------------
    //  protected properties
    //----------------------------------

    protected void setBufferPercentage(int value) {
        // Each of these setters posts only on change; for example, initPlayer's setDuration(0)
        // posts a DurationChangedEvent only if the duration was nonzero.
        if (value != m_bufferPercentage) {
            m_bufferPercentage = value;
            m_bus.post(new BufferProgressChangedEvent(value));
        }
    }

    protected void setDuration(int value) {
        if (value != m_duration) {
            m_duration = value;
            m_bus.post(new DurationChangedEvent(value));
        }
    }

    protected void setVideoSize(int width, int height) {

        // The int arguments are compared with the float fields; initPlayer's (0, 0) marks the size
        // as unknown.
        if (width != m_videoWidth || height != m_videoHeight) {
            m_videoWidth = width;
            m_videoHeight = height;
            m_bus.post(new SizeChangedEvent(width, height));
            // The scale depends on the video's size, so the transform is recomputed.
            updateTextureViewSize();
        }
    }

    protected void setPosition(int value) {
        if (value != m_position) {
            m_position = value;
            m_bus.post(new PositionChangedEvent(value));
        }
    }

    /**
     * Unlike the other setters, a state change posts no event.
     */
    protected void setState(State value) {
        m_state = value;
    }

    //----------------------------------
    //  protected methods
    //----------------------------------

    protected void init() {
        // The bus must exist before initPlayer, whose setters post change events; the layout
        // defaults go through setters so each requests a layout.
        m_bus = new RxBus();
        m_monitorRunnable = this::performMonitor;
        m_needsTextureViewSizeUpdated = true;
        initPlayer();
        setScaleMode(ScaleMode.UNIFORM);
        setHorizontalAlign(HorizontalAlign.CENTER);
        setVerticalAlign(VerticalAlign.MIDDLE);
        setSurfaceTextureListener(this);
    }

    protected void initPlayer() {
        if (m_mediaPlayer == null) {
            // A new player gets the current surface, which stays null until
            // onSurfaceTextureAvailable supplies one.
            m_mediaPlayer = new android.media.MediaPlayer();
            m_mediaPlayer.setLooping(m_looping);
            m_mediaPlayer.setSurface(m_surface);
        } else {
            // The buffering, info, size, completion and prepared listeners are detached before
            // reset so the old source stops updating this view; prepare() installs fresh ones.
            m_mediaPlayer.setOnBufferingUpdateListener(null);
            m_mediaPlayer.setOnInfoListener(null);
            m_mediaPlayer.setOnVideoSizeChangedListener(null);
            m_mediaPlayer.setOnCompletionListener(null);
            m_mediaPlayer.setOnPreparedListener(null);
            m_mediaPlayer.reset();
        }

        // Polling stops here and restarts in prepare() or setShownAndAttached.
        monitor(false);
        setBufferPercentage(0);
        setDuration(0);
        setPosition(0);
        setVideoSize(0, 0);
        m_playStarted = false;
        m_stateWhenShown = State.UNINITIALIZED;
        m_isVideoPrepared = false;
        m_isPlayCalled = false;

        setState(State.UNINITIALIZED);
    }

    protected void monitor(final boolean value) {
        if (value != m_monitoring) {
            m_monitoring = value;
            // Removing first means toggling never leaves two pending runnables.
            removeCallbacks(m_monitorRunnable);

            if (value) {
                postDelayed(m_monitorRunnable, 250);
            }
        }
    }

    /**
     * Reschedules itself every 250 ms until monitor(false) removes it; the player is read only
     * once prepared.
     */
    protected void performMonitor() {
        if (m_mediaPlayer != null && m_isVideoPrepared) {
            setDuration(m_mediaPlayer.getDuration());

            // Start is signalled by the position actually advancing, not by the start() call.
            if (!m_playStarted && m_mediaPlayer.getCurrentPosition() > 0) {
                m_playStarted = true;
                m_bus.post(new PlayStartedEvent());
            }

            setPosition(m_mediaPlayer.getCurrentPosition());
        }

        postDelayed(m_monitorRunnable, 250);
    }

    protected void prepare() {

        try {
            m_bus.post(new MediaRequestedEvent());
            monitor(true);

            {
                // Returning false lets MediaPlayer go on to call the completion listener, which
                // marks END when not looping.
                m_mediaPlayer.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
                    m_bus.post(new MediaFailedEvent(new Throwable("Video Failed")));
                    log("Video has ended error");
                    return false;

                });
            }

            {
                m_mediaPlayer.setOnBufferingUpdateListener((MediaPlayer mp, int percent) -> {
                    setBufferPercentage(percent);
                });
            }

            {
                m_mediaPlayer.setOnVideoSizeChangedListener((MediaPlayer mp, int width, int height) -> {
                    setVideoSize(width, height);
                });
            }

            {
                m_mediaPlayer.setOnInfoListener((MediaPlayer mp, int what, int extra) -> {
                    switch (what) {
                        // Only buffering start and end are mapped; other info codes are ignored.
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            m_bus.post(new BufferStateChangedEvent(true));
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            m_bus.post(new BufferStateChangedEvent(false));
                            break;
                    }

                    return false;
                });
            }

            {
                m_mediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
                    // While looping the player restarts by itself, so the state stays PLAY.
                    if (!isLooping()) {
                        setState(State.END);
                        log("Video has ended.");
                        m_bus.post(new PlayEndedEvent());
                    }
                });
            }

            {
                m_mediaPlayer.prepareAsync();
            }
            {
                m_mediaPlayer.setOnPreparedListener((MediaPlayer mp) -> {
                    // If start was requested but the surface is not ready, the flag stays set for
                    // onSurfaceTextureAvailable; the event is posted after start so subscribers
                    // see PLAY.
                    m_isVideoPrepared = true;

                    if (m_isPlayCalled && m_isViewAvailable) {
                        log("Player is prepared and play() was called.");
                        start();
                    }

                    m_bus.post(new MediaPreparedEvent());
                });
            }
        } catch (IllegalArgumentException e) {
            log(e.getMessage());
        } catch (SecurityException e) {
            log(e.getMessage());
        }
    }

    protected void setShownAndAttached() {
        // isShown also requires every ancestor to be visible.
        final boolean value = m_attachedToWindow && isShown();

        if (value != m_isShowAndAttached) {
            m_isShowAndAttached = value;
            onShownAndAttachedChanged(value);
        }

        // Polling runs only while the view is visible, attached and has a source; hiding the view
        // stops it.
        monitor(value && m_isDataSourceSet);
    }

    protected void updateTextureViewSize() {
        // Any missing input defers the transform and sets the flag for a later retry.
        if (m_mediaPlayer == null || !m_isVideoPrepared || !m_isViewAvailable || m_videoHeight == 0 || m_videoWidth == 0) {
            m_needsTextureViewSizeUpdated = true;
            return;
        }

        final float viewWidth = getWidth();
        final float viewHeight = getHeight();

        // Alignment gives the pivot, and the scale mode gives x and y factors from the view and
        // video sizes; the matrix scales about that pivot.
        final float tx = m_hAlign.getValueForMatrix(viewWidth);
        final float ty = m_vAlign.getValueForMatrix(viewHeight);

        final Scale scale = m_scaleMode.getScaleForMatrix(
                viewWidth,
                viewHeight,
                m_videoWidth,
                m_videoHeight
        );

        final Matrix matrix = new Matrix();
        matrix.setScale(scale.x, scale.y, tx, ty);
        setTransform(matrix);
    }

    //----------------------------------
    //  event handlers
    //----------------------------------

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        m_attachedToWindow = true;
        setShownAndAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        m_attachedToWindow = false;
        setShownAndAttached();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view size can change at every measure, so the transform is recomputed.
        updateTextureViewSize();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        setShownAndAttached();
    }

    protected static void log(String value) {
        if (k_LOG_ENABLED) {
            android.util.Log.i(k_TAG, value);
        }
    }

    protected void onShownAndAttachedChanged(boolean value) {
        if (value) {
            // Resuming from PAUSE goes through start(), which posts PlayResumedEvent; if the
            // surface is not ready yet, onSurfaceTextureAvailable finishes the job.
            if (m_stateWhenShown == State.PLAY) {
                start();
            }
        } else {
            // State is saved before pause() changes it to PAUSE, so PLAY is remembered for the
            // next show.
            m_stateWhenShown = m_state;

            if (m_stateWhenShown == State.PLAY) {
                pause();
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The player renders into this Surface, so frames appear in this view.
        m_surface = new android.view.Surface(surface);

        if (m_mediaPlayer != null) {
            m_mediaPlayer.setSurface(m_surface);
        }

        m_isViewAvailable = true;

        // m_stateWhenShown covers reattachment: the start() from onShownAndAttachedChanged can
        // return early while the surface is gone, and this call completes it.
        if (m_isDataSourceSet && (m_isPlayCalled || m_stateWhenShown == State.PLAY) && m_isVideoPrepared) {
            log("View is available and play() was called.");
            start();
        }

        if (m_needsTextureViewSizeUpdated) {
            updateTextureViewSize();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        //nop
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (m_mediaPlayer != null) {
            // The player is detached before returning true, which tells TextureView to release the
            // SurfaceTexture.
            m_mediaPlayer.setSurface(null);
        }

        m_surface = null;
        m_isViewAvailable = false;

        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        //nop
    }
}

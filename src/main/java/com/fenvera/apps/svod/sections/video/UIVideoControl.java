/*
 * Drives a video player from key presses and keeps its playhead in step with player events. Left,
 * right, rewind and fast-forward keys move a local position, in steps that grow the longer a key
 * is held, and space toggles play. setPlayer swaps the event subscriptions and the control-bar
 * views. When a seek key is released, the seek-delay timer starts; when it completes, the player
 * seeks to the local position and resumes if it was playing before. Key handling stays inert until
 * the player reports ready-to-play.
 */
package com.fenvera.apps.svod.sections.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.utils.TimeFormatter;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.view.BaseVideoView;
import com.jalsator.time.StopWatch;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;
import java.util.HashMap;

public class UIVideoControl extends UIComponent
{
    /**
     * Step sizes are in seconds and thresholds in milliseconds of hold time: past 2000 ms each
     * step is 20 seconds, past 4000 ms it is 60 seconds.
     */
    protected static final int k_2X_SPEED = 20;
    protected static final long k_2X_THRESHOLD = 2 * 1000;
    protected static final int k_3X_SPEED = 60;
    protected static final long k_3x_THRESHOLD = 4 * 1000;

    protected boolean m_attachedToWindow;
    protected BrightcoveMediaController m_controller;
    protected boolean m_controlsVisible;
    protected int m_duration;
    protected EventEmitter m_eventEmitter;
    /**
     * Maps each subscribed event type to the token returned by the emitter's on, so setPlayer can
     * remove each subscription with off.
     */
    protected HashMap<String, Integer> m_eventSubscriptions;
    /**
     * Holds -1 when no key sequence is being tracked.
     */
    protected int m_keyCodeBeingProcessed;
    protected BaseVideoView m_player;
    /**
     * Whether the video was playing when the current key sequence began; it is restored after the
     * delayed seek.
     */
    protected boolean m_playingBeforeKeyProcess;
    /**
     * Playhead in milliseconds; rewind and fast-forward move this value ahead of the actual seek.
     */
    protected int m_position;
    protected Timer m_seekDelay;
    protected StopWatch m_actionTime;
    /**
     * While true, the progress, stop and ready handlers return early and the delayed seek is held
     * back.
     */
    protected boolean m_processingKeyAction;
    protected boolean m_started;

    protected TextView m_uiTimeTxt;
    protected View m_uiFocusDefault;
    protected SeekBar m_uiSeekBar;


    /**
     * Unsubscribes from the previous emitter and drops the old view references before binding the
     * new player. A null player, or one without an emitter, leaves the control unbound.
     */
    public void setPlayer(BaseVideoView player)
    {
        //Reset
        ArrayList<String> types = new ArrayList<>(m_eventSubscriptions.keySet());
        for(String type : types)
        {
            m_eventEmitter.off(type, m_eventSubscriptions.get(type));
        }

        m_eventSubscriptions.clear();
        m_eventEmitter = null;
        m_uiFocusDefault = null;
        m_uiSeekBar = null;
        m_uiTimeTxt = null;
        m_controller = null;

        //Set new
        m_player = player;

        if (m_player == null || m_player.getEventEmitter() == null) return;

        m_controller = m_player.getBrightcoveMediaController();
        View controlBar = m_controller.getBrightcoveControlBar();

        m_uiFocusDefault = controlBar.findViewById(R.id.play);
        m_uiSeekBar = controlBar.findViewById(R.id.seek_bar);
        m_uiTimeTxt = controlBar.findViewById(R.id.current_time);

        m_eventEmitter = m_player.getEventEmitter();
        m_eventSubscriptions.put(
            EventType.AD_PROGRESS,
            m_eventEmitter.on(EventType.AD_PROGRESS, this::onVideoPlayheadChanged)
        );
        m_eventSubscriptions.put(
            EventType.PROGRESS,
            m_eventEmitter.on(EventType.PROGRESS, this::onVideoPlayheadChanged)
        );
        m_eventSubscriptions.put(
            EventType.PAUSE,
            m_eventEmitter.on(EventType.PAUSE, this::onVideoPaused)
        );
        m_eventSubscriptions.put(
            EventType.STOP,
            m_eventEmitter.on(EventType.STOP, this::onVideoReset)
        );
        m_eventSubscriptions.put(
            EventType.READY_TO_PLAY,
            m_eventEmitter.on(EventType.READY_TO_PLAY, this::onVideoStarted)
        );


        // Focus moves to the play button only while shown and attached; otherwise
        // onShownAndAttachedChanged requests it later.
        if(m_isShowAndAttached) m_uiFocusDefault.requestFocus();
    }


    public UIVideoControl(Context context) { super(context, null, 0); init(); }
    public UIVideoControl(Context context, AttributeSet attrs) { super(context, attrs, 0); init(); }
    public UIVideoControl(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(); }


    protected boolean canSeek()
    {
        return m_player.canSeekForward() && m_player.canSeekBackward();
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if(!m_started) return super.dispatchKeyEvent(event);

        int keyCode = event.getKeyCode();

        // Android repeats ACTION_DOWN while a key is held, so each repeat processes the key again
        // and a held seek key keeps stepping the position.
        switch(event.getAction())
        {
            case KeyEvent.ACTION_DOWN:
                m_actionTime.start();
                m_processingKeyAction = processKey(keyCode);
                break;

            case KeyEvent.ACTION_UP:

                boolean canSeek = true;

                if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                    keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
                {
                    if(!canSeek())
                    {
                        canSeek = false;
                    }
                }

                // If no down was timed for this key, it is processed on release instead.
                if(!m_actionTime.isRunning())
                {
                    m_processingKeyAction = processKey(keyCode);
                }

                // Clearing the flag lets the delayed seek and the player event handlers act again.
                m_processingKeyAction = false;
                m_actionTime.reset();

                // A seek is queued unless a seek key was released while the player cannot seek;
                // queueSeek itself starts the timer only for seek keys.
                if(canSeek) queueSeek();
                break;
        }

        return super.dispatchKeyEvent(event);
    }
    /**
     * Pauses playback and moves only the local position by the current step; the player seeks
     * later, in doSeek.
     */
    protected void doFastforward()
    {
        m_player.pause();
        setPosition(m_position + getSpeed());
        showControls(true);
    }
    protected void doPause()
    {
        m_player.pause();
        showControls(true);
    }
    protected void doPlay()
    {
        m_player.start();
        showControls(false);
    }
    protected void doRewind()
    {
        m_player.pause();
        setPosition(m_position - getSpeed());
        showControls(true);
    }
    /**
     * Skips the seek when the player is already at the local position, for example when no step
     * was taken.
     */
    protected void doSeek()
    {
        int pos = m_player.getCurrentPosition();
        if(pos == m_position) return;

        if(canSeek())
        {
            m_player.seekTo(m_position);
        }
    }


    /**
     * Called from every constructor; completion of the seek-delay timer drives
     * onSeekDelayCompleted.
     */
    @Override
    protected void init()
    {
        super.init();

        m_actionTime = new StopWatch();
        m_eventSubscriptions = new HashMap<>();

        m_seekDelay = new Timer(500, 1);
        m_seekDelay.on(TimerCompletedEvent.class, this)
            .subscribe(this::onSeekDelayCompleted);
    }
    /**
     * Captures the play state only at the start of a new sequence, meaning a different key with no
     * seek pending. Steps pause the player, so capturing it again would lose the original state.
     * Resetting the timer cancels any pending seek while keys keep arriving. Returns true only
     * when the key was handled.
     */
    protected boolean processKey(int keyCode)
    {
        if(keyCode != m_keyCodeBeingProcessed && !m_seekDelay.getRunning())
        {
            m_playingBeforeKeyProcess = m_player.isPlaying();
        }

        m_keyCodeBeingProcessed = keyCode;
        m_seekDelay.reset();

        switch(keyCode)
        {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if(canSeek())
                {
                    doRewind();
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if(canSeek())
                {
                    doFastforward();
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_SPACE:
                if(m_player.isPlaying())
                {
                    doPause();
                } else
                {
                    doPlay();
                }
                return true;
        }

        return false;
    }
    protected void queueSeek()
    {
        int keyCode = m_keyCodeBeingProcessed;

        if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
            keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
            keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        {
            m_seekDelay.start();
        }
    }
    protected void setPosition(int position)
    {
        // Clamps to 0..duration: at 5000 a 20000 step back gives 0, and before any progress event
        // the duration is 0, so every position clamps to 0.
        position = Math.min(Math.max(0, position), m_duration);
        m_position = position;

        if(m_uiSeekBar != null) m_uiSeekBar.setProgress(position);
        if(m_uiTimeTxt != null) m_uiTimeTxt.setText(TimeFormatter.format(position / 1000));
    }


    /**
     * A hold of up to 2000 ms gives a 1000 ms step, over 2000 ms gives 20000, and over 4000 ms
     * gives 60000.
     */
    protected int getSpeed()
    {
        int multiplierInSeconds = 1;

        long time = m_actionTime.getTimeInMilliseconds();

        if(m_actionTime.getTimeInMilliseconds() > k_3x_THRESHOLD)
        {
            multiplierInSeconds = k_3X_SPEED;
        } else if (time > k_2X_THRESHOLD)
        {
            multiplierInSeconds = k_2X_SPEED;
        }

        return multiplierInSeconds * 1000 ;
    }
    /**
     * A repeated hide request returns early, but a repeated show is applied again. Both branches
     * call show and differ only in the timeout: 0 to show, 3000 ms to hide.
     */
    protected void showControls(boolean value)
    {
        if(value == m_controlsVisible && !value) return;

        m_controlsVisible = value;

        if(value)
        {
            m_controller.setShowHideTimeout(0);
            m_controller.show();
        } else
        {
            m_controller.setShowHideTimeout(3 * 1000);
            m_controller.show();
        }
    }


    /**
     * Any change in shown or attached state drops the key sequence in progress and cancels a
     * pending seek.
     */
    @Override
    protected void onShownAndAttachedChanged(boolean value)
    {
        super.onShownAndAttachedChanged(value);
        m_actionTime.reset();
        m_keyCodeBeingProcessed = -1;
        m_processingKeyAction = false;
        m_seekDelay.reset();

        if(value && m_uiFocusDefault != null) m_uiFocusDefault.requestFocus();
    }


    /**
     * Returns without seeking while a key is still held; otherwise it seeks to the local position
     * and resumes playback if the sequence began during play.
     */
    protected void onSeekDelayCompleted(TimerCompletedEvent event)
    {
        if(m_processingKeyAction) return;

        m_seekDelay.reset();
        doSeek();

        if(m_playingBeforeKeyProcess) doPlay();
    }
    /**
     * On stop, clears the key state and the playhead, so keys are ignored until the next
     * ready-to-play event.
     */
    protected void onVideoReset(Event event)
    {
        if(m_processingKeyAction) return;

        m_actionTime.reset();
        m_keyCodeBeingProcessed = -1;
        m_seekDelay.reset();
        m_started = false;
        m_duration = 0;
        m_position = 0;
        showControls(false);
    }
    protected void onVideoPaused(Event event)
    {
        showControls(true);
    }
    /**
     * Ignored while a key is held, so progress events do not overwrite the locally stepped
     * position.
     */
    protected void onVideoPlayheadChanged(Event event)
    {
        if(m_processingKeyAction) return;

        m_duration = event.getIntegerProperty(Event.DURATION);
        m_position = event.getIntegerProperty(Event.PLAYHEAD_POSITION);
        showControls(false);
    }
    /**
     * Turns key handling on for this video.
     */
    protected void onVideoStarted(Event event)
    {
        if(m_processingKeyAction) return;

        m_actionTime.reset();
        m_started = true;
        setEnabled(isEnabled());
    }
}

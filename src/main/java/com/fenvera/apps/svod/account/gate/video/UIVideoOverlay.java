/*
 * Hosts the video screen's controls, loading indicator, close button and tap area, and handles
 * play and pause keys. setPlayer passes the player to the nested UIVideoControls and
 * UIVideoLoadState and also subscribes to playback events itself. VideoControlsAnimation shows and
 * hides the controls. A timer hides them when it completes, but only if the video is still
 * playing; taps, pauses, starts and media requests reset, restart or stop that timer. setPlayer
 * and setCloseAction use views bound in init, so they rely on init having run.
 */
package com.fenvera.apps.svod.account.gate.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.account.gate.video.animations.VideoControlsAnimation;
import com.jalsator.media.players.IUIVideo;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.PlayPausedEvent;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIVideoOverlay extends UIComponent
{
	protected View m_uiCloseBtn;

	protected UIVideoControls m_uiControls;
	protected VideoControlsAnimation m_stateAnimation;

	protected UIVideoLoadState m_uiBufferState;

	protected IUIVideo m_player;

	protected Timer m_hideControlsTimer;

	protected View m_uiHitArea;

	public UIVideoOverlay(Context context)
	{
		this(context, null, 0);
	}

	public UIVideoOverlay(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public UIVideoOverlay(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setCloseAction(Action action)
	{
		this.m_uiCloseBtn.setOnClickListener(v -> action.perform());
	}

	public void setPlayer(IUIVideo player)
	{
		IUIVideo oldPlayer = this.m_player;

		if (oldPlayer != null)
		{
			oldPlayer.off(this);
		}

		this.m_player = player;

		// The children get the same player, including null, so the whole overlay detaches
		// together.
		this.m_uiBufferState.setPlayer(this.m_player);
		this.m_uiControls.setPlayer(this.m_player);

		if (this.m_player != null)
		{
			this.m_player.on(PlayResumedEvent.class, this).subscribe(this::onMediaResumed);
			this.m_player.on(PlayPausedEvent.class, this).subscribe(this::onMediaPaused);
			this.m_player.on(PlayStartedEvent.class, this).subscribe(this::onMediaStarted);
			this.m_player.on(MediaRequestedEvent.class, this).subscribe(this::onMediaRequested);
		}
	}

	protected void setPlayState(boolean play)
	{
		if (this.m_player == null)
		{
			return;
		}

		if (play)
		{
			this.m_player.start();
		}
		else
		{
			this.m_player.pause();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		int code = event.getKeyCode();

		// Only key releases are handled, and each one handled is consumed. Presses and all other
		// keys go to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_UP)
		{
			// play/pause toggle
			if (code == KeyEvent.KEYCODE_SPACE || code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
			{
				// Without a player this asks to play, and setPlayState then ignores the request.
				setPlayState(this.m_player == null || !m_player.isPlaying());

				return true;
			}

			// play control
			if (code == KeyEvent.KEYCODE_MEDIA_PLAY)
			{
				setPlayState(true);

				return true;
			}

			// pause control
			if (code == KeyEvent.KEYCODE_MEDIA_PAUSE)
			{
				setPlayState(false);

				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Stops any pending auto-hide before hiding. It passes false as show's second flag, where the
	 * tap and timer paths pass true.
	 */
	protected void hideControls()
	{
		m_hideControlsTimer.reset();

		m_stateAnimation.show(false, false);
	}

	@Override
	protected void init()
	{
		super.init();

		m_hideControlsTimer = new Timer(3000L, 1);
		m_hideControlsTimer.on(TimerCompletedEvent.class, this).subscribe(this::onHideControlsTimerCompleted);

		// contents
		setContentView(R.layout.gate_video_overlay);

		// ui
		m_uiBufferState = this.findViewById(R.id.loader);

		m_uiCloseBtn = this.findViewById(R.id.close_btn);

		m_uiControls = this.findViewById(R.id.controls);

		// toggle the controls on tap
		m_uiHitArea = this.findViewById(R.id.hitArea);
		m_uiHitArea.setOnClickListener(v -> onClicked());

		// animation
		m_stateAnimation = new VideoControlsAnimation(m_uiControls);

		// The controls start out hidden.
		hideControls();
	}

	protected void onClicked()
	{
		m_hideControlsTimer.reset();

		// The timer starts only when the controls are revealed, so controls shown by a tap hide
		// again once it completes during playback.
		if (m_stateAnimation.isShowing())
		{
			m_stateAnimation.show(false, true);
		}
		else
		{
			m_stateAnimation.show(true, true);

			m_hideControlsTimer.start();
		}
	}

	protected void onHideControlsTimerCompleted(TimerCompletedEvent e)
	{
		// Paused video keeps its controls, because hiding requires isPlaying.
		if (m_player != null && m_player.isPlaying())
		{
			m_stateAnimation.show(false, true);
		}
	}

	protected void onMediaPaused(PlayPausedEvent e)
	{
		m_stateAnimation.show(true, true);
		m_hideControlsTimer.reset();
	}

	protected void onMediaResumed(PlayResumedEvent e)
	{
		m_hideControlsTimer.start();
	}

	protected void onMediaStarted(PlayStartedEvent e)
	{
		m_stateAnimation.setEnabled(true);
		m_stateAnimation.show(true, true);

		m_hideControlsTimer.reset();
		m_hideControlsTimer.start();
	}

	protected void onMediaRequested(MediaRequestedEvent e)
	{
		hideControls();

		// The animation stays disabled until onMediaStarted enables it again.
		m_stateAnimation.setEnabled(false);
	}
	@Override
	protected void onPause()
	{
		super.onPause();

		// Clears any pending auto-hide while the component is paused.
		m_hideControlsTimer.reset();
	}
}

/*
 * Shows a loading indicator while a player's media is requested or buffering. It starts hidden,
 * becomes visible on a media request and follows each buffer state change. When playback starts,
 * it stays visible only if the last buffer event reported buffering.
 */
package com.fenvera.apps.svod.account.gate.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.jalsator.media.players.IUIVideo;
import com.jalsator.media.players.events.BufferStateChangedEvent;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.widget.UIComponent;

public class UIVideoLoadState extends UIComponent
{
	protected IUIVideo m_player;

	/**
	 * Last buffering value reported by the player; false until the first buffer event arrives.
	 */
	protected boolean m_buffering;

	public UIVideoLoadState(Context context)
	{
		this(context, null, 0);
	}

	public UIVideoLoadState(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public UIVideoLoadState(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setPlayer(IUIVideo player)
	{
		IUIVideo oldPlayer = this.m_player;

		if (oldPlayer != null)
		{
			oldPlayer.off(this);
		}

		this.m_player = player;

		if (this.m_player != null)
		{
			this.m_player.on(BufferStateChangedEvent.class, this).subscribe(this::onVideoBufferStateChanged);
			this.m_player.on(MediaRequestedEvent.class, this).subscribe(this::onVideoRequested);
			this.m_player.on(PlayStartedEvent.class, this).subscribe(this::onVideoStarted);
		}
	}

	/**
	 * Does nothing without a player. Showing always applies, but hiding is ignored while
	 * buffering: with m_buffering true, setVisible(false) leaves the indicator as it is.
	 */
	public void setVisible(boolean visible)
	{
		if (m_player == null)
		{
			return;
		}

		if (m_buffering == false || visible)
		{
			this.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.gate_video_loadstate);

		this.setVisibility(View.GONE);
	}

	protected void onVideoBufferStateChanged(BufferStateChangedEvent e)
	{
		m_buffering = e.buffering;

		this.setVisibility(e.buffering ? View.VISIBLE : View.GONE);
	}

	protected void onVideoRequested(MediaRequestedEvent e)
	{
		this.setVisibility(View.VISIBLE);
	}

	protected void onVideoStarted(PlayStartedEvent e)
	{
		this.setVisibility(m_buffering ? View.VISIBLE : View.GONE);
	}
}

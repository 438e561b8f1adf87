/*
 * Drives a seek bar, elapsed and total time labels and a play toggle from the events of an
 * IUIVideo player. setPlayer subscribes the handlers: duration events set the bar's range,
 * position events move it, and pause, resume and start events keep the toggle's selected state in
 * step with playback. While the bar is dragged, m_scrubbing makes the control ignore position
 * events from the player. On release the player is sought to the chosen point. Positions and
 * durations are in milliseconds and are shown as elapsed time in whole seconds.
 */
package com.fenvera.apps.svod.account.gate.video;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.media.players.IUIVideo;
import com.jalsator.media.players.events.BufferProgressChangedEvent;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.PlayPausedEvent;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.widget.UIComponent;

public class UIVideoControls extends UIComponent
{
	/**
	 * True only between touch start and touch stop on the scrubber.
	 */
	protected boolean m_scrubbing;

	/**
	 * Last position shown, already clamped; used to skip repeated updates.
	 */
	protected int m_position;
	protected IUIVideo m_player;

	protected SeekBar m_uiScrubber;
	protected TextView m_uiDurationTxt;
	protected TextView m_uiTimeTxt;

	protected View m_uiPlayToggle;

	public UIVideoControls(Context context)
	{
		this(context, null, 0);
	}

	public UIVideoControls(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public UIVideoControls(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Duration is in milliseconds and is cut to whole seconds for the label, so 125500 becomes 125
	 * and shows as 02:05, while the bar's maximum keeps full millisecond precision.
	 */
	protected void setDuration(int duration)
	{
		m_uiDurationTxt.setText(DateUtils.formatElapsedTime(duration / 1000));
		m_uiScrubber.setMax(duration);
	}

	/**
	 * Subscriptions are registered with this view as owner, which is the same key passed to off on
	 * the previous player, so switching players does not leave old handlers attached. Passing null
	 * only detaches.
	 */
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
			this.m_player.on(DurationChangedEvent.class, this).subscribe(this::onVideoDurationChanged);
			this.m_player.on(PositionChangedEvent.class, this).subscribe(this::onVideoPlayheadChanged);
			this.m_player.on(BufferProgressChangedEvent.class, this).subscribe(this::onVideoBufferProgressChanged);
			this.m_player.on(PlayPausedEvent.class, this).subscribe(this::onVideoPaused);
			this.m_player.on(PlayResumedEvent.class, this).subscribe(this::onVideoResumed);
			this.m_player.on(PlayStartedEvent.class, this).subscribe(this::onVideoStarted);
		}
	}

	protected void setPosition(int position)
	{
		// Clamps to the bar's range: with a max of 125000, a value of 130000 becomes 125000 and
		// -40 becomes 0.
		position = Math.min(Math.max(0, position), m_uiScrubber.getMax());

		// Unchanged values skip the bar and label writes, so repeated identical events cost
		// nothing.
		if (position != m_position)
		{
			m_position = position;

			m_uiScrubber.setProgress(position);
			m_uiTimeTxt.setText(DateUtils.formatElapsedTime(position / 1000));
		}
	}

	@Override
	protected void init()
	{
		super.init();

		this.setContentView(R.layout.gate_video_controls);

		// the timeline is hidden on TV
		if (ScreenUtil.getScreenType(getContext()) == ScreenType.TV)
		{
			View uiTimeline = findViewById(R.id.timeline);
			uiTimeline.setVisibility(View.GONE);
		}

		m_uiDurationTxt = this.findViewById(R.id.duration_txt);

		m_uiPlayToggle = this.findViewById(R.id.play_toggle);
		m_uiPlayToggle.setOnClickListener(v -> onPlayToggled());

		m_uiScrubber = this.findViewById(R.id.scrubber);
		m_uiScrubber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Changes made by code, such as those from setPosition itself, are ignored here so
				// they do not loop back.
				if (fromUser == false)
				{
					return;
				}

				setPosition(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				m_scrubbing = true;

				setPosition(seekBar.getProgress());
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				setPosition(seekBar.getProgress());

				// The player is sought only on release, so dragging moves just the bar and the
				// time label.
				m_player.seekTo(seekBar.getProgress());

				m_scrubbing = false;
			}
		});
		m_uiTimeTxt = findViewById(R.id.time_txt);
	}

	protected void onPlayToggled()
	{
		// The toggle state is set right away instead of waiting for the player's event; the pause,
		// start and resume handlers set the same value again when those events arrive.
		boolean playing = m_player.isPlaying();

		if (playing)
		{
			m_uiPlayToggle.setSelected(false);
			m_player.pause();
		}
		else
		{
			m_uiPlayToggle.setSelected(true);
			m_player.start();
		}
	}

	protected void onVideoBufferProgressChanged(BufferProgressChangedEvent e)
	{
		m_uiScrubber.setSecondaryProgress(e.percentage);
	}

	protected void onVideoDurationChanged(DurationChangedEvent e)
	{
		setDuration(e.duration);
	}

	protected void onVideoPaused(PlayPausedEvent e)
	{
		m_uiPlayToggle.setSelected(false);
	}

	protected void onVideoPlayheadChanged(PositionChangedEvent e)
	{
		// While the user drags, player updates would pull the thumb away from the finger, so they
		// are dropped.
		if (m_scrubbing)
		{
			return;
		}

		setPosition(e.position);
	}

	protected void onVideoStarted(PlayStartedEvent e)
	{
		m_uiPlayToggle.setSelected(true);
	}

	protected void onVideoResumed(PlayResumedEvent e)
	{
		m_uiPlayToggle.setSelected(true);
	}
}

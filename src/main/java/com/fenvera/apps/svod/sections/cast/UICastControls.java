/*
 * A compact cast playback panel that mirrors a CastMediaManager's state into its views and sends
 * user actions back to that manager. setCastMediaManager subscribes to the manager's events. Most
 * events funnel into setState, which refreshes every control, while position and duration events
 * take narrower paths through setProgress and setDuration. m_duration and m_position cache the
 * last values drawn, so views are rewritten only on change, and m_seeking keeps remote position
 * updates off the seek bar while the user drags it. The views looked up in init must exist before
 * a manager is set, because setState writes to them at once.
 */
package com.fenvera.apps.svod.sections.cast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;
import com.jalsator.animation.AnimatorListener;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.media.players.events.CapabilitiesChangedEvent;
import com.jalsator.media.players.events.CaptionsAvailabilityChangedEvent;
import com.jalsator.media.players.events.CaptionsEnabledChangedEvent;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.MediaFailedEvent;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.media.players.events.VolumeChangedEvent;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UICastControls extends UIComponent
{

	/**
	 * The running rotation of the open button. The end listener sets it back to null, and it is
	 * kept so a new animation can cancel the old one first.
	 */
	protected ObjectAnimator m_animator;
	protected CastMediaManager m_castMediaMgr;

	protected View m_uiCaptionsBtn;
	protected TextView m_uiDurationTxt;
	protected UIRemoteImage m_uiImage;
	protected View m_uiOpenBtn;
	protected View m_uiHeaderPlayToggle;
	protected View m_uiPlayToggle;
	protected SeekBar m_uiSeekBar;
	protected TextView m_uiTimeTxt;
	protected TextView m_uiTitleTxt;

	protected SeekBar m_uiVolumeSlider;
	protected View m_uiVolume;

	protected Title m_data;
	/**
	 * Last duration and position drawn, in milliseconds, since the text shows them divided by
	 * 1000. The duration starts at 0, so the first nonzero duration always redraws.
	 */
	protected long m_duration;
	protected long m_position;

	/**
	 * Last progress the seek bar reported, sent to the manager when the user lifts their finger.
	 */
	protected int m_seekPosition;
	/**
	 * True between the start and end of a touch drag on the seek bar.
	 */
	protected boolean m_seeking;

	public void setCastMediaManager(CastMediaManager value)
	{
		// Drops every subscription registered under this component on the old manager, so it stops
		// calling back into these views.
		if (m_castMediaMgr != null)
		{
			m_castMediaMgr.off(this);
		}

		m_castMediaMgr = value;

		if (value != null)
		{
			// Each subscription is keyed by this component, which is what off(this) later uses to
			// remove them all.
			m_castMediaMgr.on(PositionChangedEvent.class, this).subscribe(this::onPositionChanged);
			m_castMediaMgr.on(DurationChangedEvent.class, this).subscribe(this::onDurationChanged);
			m_castMediaMgr.on(CaptionsAvailabilityChangedEvent.class, this).subscribe((event) -> setState());
			m_castMediaMgr.on(CaptionsEnabledChangedEvent.class, this).subscribe((event) -> setState());
			m_castMediaMgr.on(MediaResourceChangedEvent.class, this).subscribe((event) -> setState());
			m_castMediaMgr.on(PlaybackStateChangedEvent.class, this).subscribe((event) -> setState());
			m_castMediaMgr.on(CapabilitiesChangedEvent.class, this).subscribe((event) -> setState());
			m_castMediaMgr.on(VolumeChangedEvent.class, this).subscribe((event) -> setState());
			m_castMediaMgr.on(MediaFailedEvent.class, this).subscribe(this::onMediaFailed);

			// Syncs the views with the manager's current state right away instead of waiting for
			// the first event.
			setState();
		}
	}

	/**
	 * The value is the fraction opened, from 0 to 1. For example, 0.25 gives the header toggle an
	 * alpha of 0.75, and the toggle is hidden only at exactly 1. The open button turns only at the
	 * two ends, so values in between leave its rotation unchanged.
	 */
	public void setPercentOpened(float value)
	{
		m_uiHeaderPlayToggle.setAlpha(1f - value);
		m_uiHeaderPlayToggle.setVisibility(value == 1f ? GONE : VISIBLE);

		if (value == 0f)
		{
			animateOpenState(false);
		}

		else if (value == 1f)
		{
			animateOpenState(true);
		}
	}

	protected void animateOpenState(boolean open)
	{
		// Cancelling runs the old animator's end listener first, so m_animator is cleared before
		// it is reassigned below.
		if (m_animator != null)
		{
			m_animator.cancel();
		}

		// Only an end value is given, so the rotation starts from wherever the button is now: 180
		// degrees when open, 0 when closed.
		m_animator = ObjectAnimator.ofFloat(m_uiOpenBtn, "rotation", new float[]{ open ? 180f : 0f })
				.setDuration(250);

		m_animator.addListener
		(
			new AnimatorListener()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					m_animator = null;
				}
			}
		);

		m_animator.start();
	}

	protected void setData(Title value)
	{
		// Compares by reference, so the same Title instance never reloads the image. A null value
		// clears m_data but leaves the old image and text in place.
		if (value != m_data)
		{
			m_data = value;

			if (value != null)
			{
				// Uses the "poster" image when the title has one and falls back to "play"
				// otherwise.
				m_uiImage.setURL(value.getImageURL(!value.images.containsKey("poster") ? "play" : "poster"));
				m_uiTitleTxt.setText(value.title.toUpperCase());
			}
		}
	}

	protected void setState()
	{
		if (m_castMediaMgr != null)
		{
			m_uiCaptionsBtn.setVisibility(m_castMediaMgr.hasCaptions() ? VISIBLE : GONE);
			m_uiCaptionsBtn.setSelected(m_castMediaMgr.isCaptionsEnabled());

			// Converts milliseconds to seconds for formatting. For example, 5,400,000 ms becomes
			// 5400 s, shown as 1:30:00.
			m_uiDurationTxt.setText(DateUtils.formatElapsedTime(m_castMediaMgr.getDuration() / 1000));

			m_uiHeaderPlayToggle.setSelected(m_castMediaMgr.isPlaying());
			m_uiPlayToggle.setSelected(m_castMediaMgr.isPlaying());

			m_uiHeaderPlayToggle.setVisibility(m_castMediaMgr.canPause() ? VISIBLE : GONE);
			m_uiPlayToggle.setVisibility(m_castMediaMgr.canPause() ? VISIBLE : GONE);

			// Whether the seek bar is shown depends only on the manager's canSeekBackward.
			m_uiSeekBar.setVisibility(m_castMediaMgr.canSeekBackward() ? View.VISIBLE : View.GONE);

			m_uiVolume.setVisibility(!m_castMediaMgr.canSetVolume() ? GONE : VISIBLE);
			// Scales the manager's 0 to 1 volume to the slider's 0 to 100 range, so 0.5 becomes
			// 50.
			m_uiVolumeSlider.setProgress((int)(m_castMediaMgr.getVolume() * 100));

			setDuration();
			setProgress(m_castMediaMgr.getCurrentPosition(), !m_seeking);
			// The manager's resource must be a Title or null for this cast to succeed.
			setData((Title)m_castMediaMgr.getResource());
		}
	}

	/**
	 * Reads the manager directly, so m_castMediaMgr must be set. The seek bar's maximum is the
	 * duration in milliseconds, which makes its progress units milliseconds too.
	 */
	protected void setDuration()
	{
		if (m_duration != m_castMediaMgr.getDuration())
		{
			m_duration = m_castMediaMgr.getDuration();

			m_uiDurationTxt.setText(DateUtils.formatElapsedTime(m_duration / 1000));
			m_uiSeekBar.setMax((int)m_duration);
		}
	}

	/**
	 * With updateView false, the position view is left alone, but the duration is still checked.
	 */
	protected void setProgress(long value, boolean updateView)
	{
		if (updateView && value != m_position)
		{
			m_position = value;

			m_uiSeekBar.setProgress((int)value);

			m_uiTimeTxt.setText(DateUtils.formatElapsedTime(value / 1000));
		}

		setDuration();
	}

	/**
	 * Does nothing when the manager cannot pause. The toggles' selected state is not changed here;
	 * it follows the next setState driven by the manager's events.
	 */
	protected void onPlayToggled()
	{
		if (!m_castMediaMgr.canPause())
		{
			return;
		}

		if (m_castMediaMgr.isPlaying())
		{
			m_castMediaMgr.pause();
		}

		else
		{
			m_castMediaMgr.start();
		}
	}

	protected void onDurationChanged(DurationChangedEvent e)
	{
		setDuration();
	}

	protected void onPositionChanged(PositionChangedEvent e)
	{
		setProgress(m_castMediaMgr.getCurrentPosition(), !m_seeking);
	}

	protected void onMediaFailed(MediaFailedEvent e)
	{

	}

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.cast_controls);
		// Child views do not take focus; focus stays with the component itself.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

		m_uiCaptionsBtn = findViewById(R.id.captions_btn);
		// Flips the button immediately for feedback. A later CaptionsEnabledChangedEvent makes
		// setState resync it from the manager.
		m_uiCaptionsBtn.setOnClickListener((view) ->
		{
			view.setSelected(!view.isSelected());

			m_castMediaMgr.setCaptionsEnabled(!m_castMediaMgr.isCaptionsEnabled());
		});

		m_uiDurationTxt = findViewById(R.id.duration_txt);
		m_uiImage = findViewById(R.id.image);
		m_uiHeaderPlayToggle = findViewById(R.id.header_play_toggle);
		m_uiHeaderPlayToggle.setOnClickListener(view -> onPlayToggled());
		m_uiOpenBtn = findViewById(R.id.open_btn);
		// Forwards the tap to whatever click listener is set on this component itself.
		m_uiOpenBtn.setOnClickListener((view) -> callOnClick());
		m_uiPlayToggle = findViewById(R.id.play_toggle);
		m_uiPlayToggle.setOnClickListener(view -> onPlayToggled());
		m_uiSeekBar = findViewById(R.id.scrubber);

		m_uiSeekBar.setOnSeekBarChangeListener(
			new SeekBar.OnSeekBarChangeListener()
			{
				// This runs for user drags and also for programmatic setProgress calls. When
				// setProgress updates the bar, m_position already equals the value, so the nested
				// call redraws nothing. During a drag, the time text follows the finger.
				public void onProgressChanged(SeekBar scrubber, int progress, boolean fromUser)
				{
					m_seekPosition = progress;

					setProgress(progress, true);
				}

				public void onStartTrackingTouch(SeekBar scrubber)
				{
					m_seeking = true;
				}

				public void onStopTrackingTouch(SeekBar scrubber)
				{
					// Seeks once, to the last position reported during the drag.
					m_seeking = false;

					m_castMediaMgr.seekTo(m_seekPosition);
				}
			});

		m_uiTimeTxt = findViewById(R.id.time_txt);
		m_uiTitleTxt = findViewById(R.id.title_txt);

		m_uiVolume = findViewById(R.id.volume);

		// The slider shows full volume until setState reads the real value.
		m_uiVolumeSlider = findViewById(R.id.volume_slider);
		m_uiVolumeSlider.setMax(100);
		m_uiVolumeSlider.setProgress(100);
		m_uiVolumeSlider.setOnSeekBarChangeListener
		(
			new SeekBar.OnSeekBarChangeListener()
			{
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar)
				{

				}

				// Volume is applied only on release, as progress divided by 100, so 75 becomes
				// 0.75.
				@Override
				public void onStopTrackingTouch(SeekBar seekBar)
				{
					m_castMediaMgr.setVolume(seekBar.getProgress() / 100.0);
				}
			}
		);
	}

	public UICastControls(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public UICastControls(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UICastControls(Context context)
	{
		super(context);
	}

}

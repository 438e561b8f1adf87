/*
 * Sliding panel that holds the cast playback controls and hides itself whenever the cast media
 * manager has no resource. After inflation it injects the manager, finds the controls view and
 * passes slide progress to it. While shown and attached, it re-checks its state on every media
 * resource change.
 */
package com.fenvera.apps.svod.sections.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.widget.UISlidingVPanel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import javax.inject.Inject;

public class CastController extends UISlidingVPanel
{
	/**
	 * Protected properties
	 */
	@Inject protected CastMediaManager m_mediaMgr;
	protected UICastControls m_uiControls;

	/**
	 * Constructor
	 */
	public CastController(Context context)
	{
		super(context);
	}

	public CastController(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CastController(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Protected methods
	 */
	protected void setCastState()
	{
		// The panel state is worked out in two steps.
		boolean hasNoResource = m_mediaMgr.getResource() == null;
		// A hidden panel is treated as collapsed so it can reappear once media exists.
		SlidingUpPanelLayout.PanelState state = getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN ? SlidingUpPanelLayout.PanelState.COLLAPSED : getPanelState();

		// A missing resource always forces HIDDEN: HIDDEN with a resource becomes COLLAPSED, and
		// EXPANDED with no resource becomes HIDDEN.
		state = hasNoResource ? SlidingUpPanelLayout.PanelState.HIDDEN : state;

		if (state != getPanelState())
			setPanelState(state);

		// Resets the controls to their closed look whenever the panel ends collapsed, even if it
		// was already collapsed.
		if (state == SlidingUpPanelLayout.PanelState.COLLAPSED)
			m_uiControls.setPercentOpened(0);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		// Injection must run before m_mediaMgr is handed to the controls below.
		Injection.inject(getContext(), this);

		m_uiControls = findViewById(R.id.cast_controls);
		m_uiControls.setCastMediaManager(m_mediaMgr);

		addPanelSlideListener(new com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener()
		{
			@Override
			public void onPanelSlide(View panel, float slideOffset)
			{
				m_uiControls.setPercentOpened(slideOffset);
			}

			@Override
			public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState)
			{
			}
		});
	}

	@Override
	protected void onShownAndAttachedChanged(boolean showAndAttached)
	{
		if (showAndAttached)
		{
			setCastState();
			// The listener is registered with this panel as owner, the same object later passed to
			// off when the panel is hidden or detached.
			m_mediaMgr.on(MediaResourceChangedEvent.class, this)
					.subscribe((e) -> setCastState());
		}
		else
			m_mediaMgr.off(this);
	}
}

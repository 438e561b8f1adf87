/*
 * Sliding-up panel layout that tracks whether it is both attached to a window and shown, and calls
 * onShownAndAttachedChanged only when that combined state flips. The attach, detach and visibility
 * callbacks each recompute the state through setShownAndAttached. Subclasses override the empty
 * hook to react.
 */
package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Sliding panel that reports, like UIComponent, when it becomes shown and attached or stops being so
 */
public class UISlidingVPanel extends SlidingUpPanelLayout
{
	/**
	 * Set by the attach and detach callbacks so that later visibility checks know the window
	 * state.
	 */
	protected boolean m_attachedToWindow;
	protected boolean m_isShowAndAttached;

	public UISlidingVPanel(Context context)
	{
		super(context);
	}

	public UISlidingVPanel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UISlidingVPanel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	protected void onShownAndAttachedChanged(boolean shownAndAttached)
	{

	}

	protected void setShownAndAttached()
	{
		// isShown also requires every ancestor to be visible, so hiding a parent counts as not
		// shown.
		boolean shownAndAttached = m_attachedToWindow && isShown();

		// Comparing with the last reported value keeps repeated callbacks, such as a visibility
		// change while detached, from firing the hook twice with the same value.
		if (shownAndAttached != m_isShowAndAttached)
		{
			m_isShowAndAttached = shownAndAttached;
			onShownAndAttachedChanged(shownAndAttached);
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		m_attachedToWindow = true;

		setShownAndAttached();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		m_attachedToWindow = false;

		setShownAndAttached();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);

		setShownAndAttached();
	}
}

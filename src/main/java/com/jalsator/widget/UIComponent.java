/*
 * Extends FrameLayout with an activity-like lifecycle driven by the view's own window attachment,
 * visibility, window focus and screen power state. Attachment, visibility, focus and screen
 * changes all lead into setShownAndAttached or the no-argument setLifecycleState. Those decide the
 * next state and step through setLifecycleState(LifecycleState), which is the only place in this
 * class that fires the overridable onStart, onResume, onPause, onStop and onRestart hooks. Every
 * constructor goes through setStyles, which runs init before anything reads the inflater, power
 * manager or state. Measuring passes through AspectRatioMeasure so the aspect-ratio attribute can
 * shape the size, and each addView first detaches the child from any current parent.
 */
package com.jalsator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.fenvera.apps.svod.R;
import com.jalsator.app.LifecycleState;
import com.jalsator.data.Size;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.utils.ViewUtil;

public class UIComponent extends FrameLayout implements IDestroyable
{
	//----------------------------------------------------------------------------------
	// protected vars
	//----------------------------------------------------------------------------------

	protected float m_aspectRatio;
	protected boolean m_attachedToWindow;
	protected LayoutInflater m_inflater;
	/**
	 * True only while attached to a window and isShown() reports visible; kept current by
	 * setShownAndAttached.
	 */
	protected boolean m_isShowAndAttached;
	protected LifecycleState m_lifecycleState;
	protected Size m_measuredSize;
	protected PowerManager m_powerMgr;
	/**
	 * Holds the state before the most recent change and is updated on each transition in
	 * setLifecycleState(LifecycleState).
	 */
	protected LifecycleState m_prevLifecycleState;
	/**
	 * Kept in a field because each evaluation of a method reference may create a new object, and
	 * removeOnGlobalLayoutListener needs the same instance that was added.
	 */
	protected ViewTreeObserver.OnGlobalLayoutListener m_resumeFromSleepListener;
	protected View m_uiContentView;



	//----------------------------------------------------------------------------------
	// getters/setters
	//----------------------------------------------------------------------------------

	public float getAspectRatio() { return m_aspectRatio; }
	public void setAspectRatio(float value)
	{
		// Layout is requested only on a real change, so the default 0 read in setStyles causes no
		// extra layout pass.
		if (value != m_aspectRatio)
		{
			m_aspectRatio = value;
			requestLayout();
		}
	}

	public void setHeight(int value)
	{
		// getLayoutParams() is null until params are set or the view is added to a parent, so
		// these setters need params to exist; passing them back through setLayoutParams triggers
		// the relayout.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = value;
		setLayoutParams(params);
	}

	public LifecycleState getLifecycleState() { return m_lifecycleState; }

	public boolean isShowAndAttached() { return m_isShowAndAttached; }


	public void setWidth(int value)
	{
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = value;
		setLayoutParams(params);
	}

	public void setSize(int width, int height)
	{
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = width;
		params.height = height;
		setLayoutParams(params);
	}



	//----------------------------------------------------------------------------------
	// public methods
	//----------------------------------------------------------------------------------

	public UIComponent(Context context)
	{
		super(context);

		setStyles(context, null, 0);
	}

	public UIComponent(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setStyles(context, attrs, 0);
	}

	public UIComponent(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		setStyles(context, attrs, defStyle);
	}

	@Override
	public void addView(View child)
	{
		// Detaching first avoids the IllegalStateException that ViewGroup throws for a child that
		// already has a parent; each addView overload below does the same.
		removeViewFromParent(child);

		super.addView(child);
	}

	@Override
	public void addView(View child, int index)
	{
		removeViewFromParent(child);

		super.addView(child, index);
	}

	@Override
	public void addView(View child, int width, int height)
	{
		removeViewFromParent(child);

		super.addView(child, width, height);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params)
	{
		removeViewFromParent(child);

		super.addView(child, params);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params)
	{
		removeViewFromParent(child);

		super.addView(child, index, params);
	}

	@Override
	public void bringToFront()
	{
		//only bring to front if the view is currently inside a viewgroup
		ViewGroup parent = getParent() != null ? (ViewGroup)getParent() : null;
		if (parent != null) super.bringToFront();
	}

	public UIComponent remove()
	{
		if (getParent() != null) ((ViewGroup)getParent()).removeView(this);

		return this;
	}

	@Override
	public void removeView(View view)
	{
		// Views that are not direct children are ignored rather than passed on to FrameLayout.
		if (view.getParent() == this) super.removeView(view);
	}



	//----------------------------------------------------------------------------------
	// protected methods
	//----------------------------------------------------------------------------------

	protected void init()
	{
		m_inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both fields start as CREATED, which fires no hook, so the first resumable check goes
		// CREATED to STARTED to RESUMED.
		m_prevLifecycleState = m_lifecycleState = LifecycleState.CREATED;
		m_powerMgr = (PowerManager)getContext().getSystemService(Context.POWER_SERVICE);
		m_resumeFromSleepListener = this::onResumeFromSleep;
	}

	protected void onPause()
	{

	}

	protected void onRestart()
	{

	}

	protected void onResume()
	{

	}

	protected void onShownAndAttachedChanged(boolean shownAndAttached)
	{

	}

	protected void onStart()
	{

	}

	protected void onStop()
	{

	}

	protected void removeViewFromParent(View child)
	{
		if (child.getParent() != null) ((ViewGroup)child.getParent()).removeView(child);
	}

	protected void setContentView(int layoutId)
	{
		// With attachToRoot true, inflate returns the root passed in, so m_uiContentView holds
		// this component and the inflated views become its children; m_inflater must already be
		// set by init.
		m_uiContentView = m_inflater.inflate(layoutId, this, true);
	}

	// sets the lifecycle state based on a variety of factors
	protected void setLifecycleState()
	{
		// Returns immediately while m_lifecycleState is still null, that is, before init has run.
		if (m_lifecycleState == null) return;

		// isInteractive is false while the screen is off, so screen-off always makes the component
		// non-resumable.
		boolean displayed = m_powerMgr.isInteractive();
		boolean resumable = m_isShowAndAttached && displayed;

		//set the lifecycle state based on current lifecycle state and various flags
		switch (m_lifecycleState)
		{
			case CREATED:
			case STOPPED:

				if (resumable)
				{
					// Example: from STOPPED with resumable true the calls go RESTARTED, STARTED,
					// RESUMED, firing onRestart, onStart, onResume; from CREATED only onStart then
					// onResume run.
					if (m_lifecycleState == LifecycleState.STOPPED) setLifecycleState(LifecycleState.RESTARTED);

					setLifecycleState(LifecycleState.STARTED);
					setLifecycleState(LifecycleState.RESUMED);

					//without window focus, recheck after 150ms
					//and pause if the component is still not resumable or focused
					if (!hasWindowFocus())
					{
						postDelayed(() ->
						{
							// Uses the current attachment and focus, but the displayed value
							// captured when the callback was posted.
							if (!m_isShowAndAttached || !displayed || !hasWindowFocus())
								setLifecycleState(LifecycleState.PAUSED);
						}, 150);
					}
				}

				break;

			case RESUMED:
			case PAUSED:

				// Window focus is required only on this path; entering from CREATED or STOPPED
				// resumes first and leaves the pause to the delayed check.
				if (resumable && hasWindowFocus()) setLifecycleState(LifecycleState.RESUMED);
				else setLifecycleState(LifecycleState.PAUSED);

				break;
		}

    	//recheck state after setting it above
		if (m_lifecycleState == LifecycleState.PAUSED)
		{
			// Example: RESUMED and then detached gives PAUSED above and STOPPED here, so onPause
			// runs before onStop within one call.
			if (!m_isShowAndAttached || !displayed)
			{
				setLifecycleState(LifecycleState.STOPPED);
			}
		}
	}

	protected void setLifecycleState(LifecycleState lifecycleState)
	{
		// Setting the current state again does nothing, so each hook fires once per actual change;
		// CREATED and any state without a case fire no hook.
		if (lifecycleState != m_lifecycleState)
		{
			m_prevLifecycleState = m_lifecycleState;
			m_lifecycleState = lifecycleState;

			switch (lifecycleState)
			{
				case STOPPED: onStop(); break;
				case RESUMED: onResume(); break;
				case PAUSED: onPause(); break;
				case RESTARTED: onRestart(); break;
				case STARTED: onStart(); break;
			}
		}
	}

	protected void setShownAndAttached()
	{
		// isShown() also needs every ancestor to be visible, so hiding a parent counts as not
		// shown.
		boolean attachedAndShown = (m_attachedToWindow && this.isShown());

		// onShownAndAttachedChanged fires only when the combined flag flips.
		if (attachedAndShown != m_isShowAndAttached)
		{
			m_isShowAndAttached = attachedAndShown;
			onShownAndAttachedChanged(m_isShowAndAttached);
		}

		//this method is called whenever visibility or attachment changes,
		//so the lifecycle state is updated here as well
		setLifecycleState();
	}

	protected void setStyles(Context context, AttributeSet attrs, int defStyle)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIComponentAttrs, defStyle, 0);

		// Created before init and before any measure pass, because onMeasure writes into it.
		m_measuredSize = new Size();

		// Only components built in code without attributes or style get a generated id; inflated
		// ones keep whatever id the XML gives them.
		if (attrs == null && defStyle == 0) setId(ViewUtil.generateViewId());

		init();

		// Index 0 of the styleable is read as the aspect ratio, defaulting to 0.
		setAspectRatio(a.getFloat(0, 0));

		a.recycle();
	}



	//----------------------------------------------------------------------------------
	// overridden methods
	//----------------------------------------------------------------------------------

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// The flag is set before re-evaluation so setShownAndAttached sees the new attachment;
		// onDetachedFromWindow follows the same order.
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
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		// The incoming specs are copied into m_measuredSize and handed to updateMeasureSpec with
		// the layout params and total horizontal and vertical padding; whatever specs remain in it
		// afterwards are what FrameLayout measures with.
		m_measuredSize.set(widthSpec, heightSpec);

		AspectRatioMeasure.updateMeasureSpec(
				m_measuredSize,
				m_aspectRatio,
				getLayoutParams(),
				getPaddingLeft() + getPaddingRight(),
				getPaddingTop() + getPaddingBottom()
		);

		super.onMeasure(m_measuredSize.width, m_measuredSize.height);
	}

	protected void onResumeFromSleep()
	{
    	// If the component is not shown and attached, the listener stays registered and runs again
    	// on later layout passes.
    	if (m_isShowAndAttached)
    	{
    		//remove the listener and update pause/resume state
    		getViewTreeObserver().removeOnGlobalLayoutListener(m_resumeFromSleepListener);

    		setLifecycleState();
    	}
    }

	@Override
	public void onScreenStateChanged(int screenState)
	{
		super.onScreenStateChanged(screenState);

		if (screenState == View.SCREEN_STATE_ON)
		{
			//add a listener that will resume the view when the next layout pass is made
			//this ensures that there is a valid layout to resume with

			getViewTreeObserver().addOnGlobalLayoutListener(m_resumeFromSleepListener);
		}
		else
		{
			//remove listener on off/sleep
			//update the state (should trigger a pause)

			getViewTreeObserver().removeOnGlobalLayoutListener(m_resumeFromSleepListener);

			setLifecycleState();
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);

		//recalibrate the shown & attached state when visibility changes
		setShownAndAttached();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);

		// Gaining or losing focus is what moves a resumed component between RESUMED and PAUSED.
		setLifecycleState();
	}

	@Override
	public void destroy()
	{

	}
}

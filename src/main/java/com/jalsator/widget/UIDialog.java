/*
 * Extends Dialog so subclasses get onResume and onPause hooks that follow both the dialog's window
 * attachment and the paused state of its owner activity. While started, the dialog registers for
 * application-wide activity callbacks and keeps only those for its owner activity. It combines the
 * paused and attached flags into m_attachedAndNotPaused and calls a hook only when that combined
 * value flips. Registration ends in onStop or when the owner activity is destroyed.
 */
package com.jalsator.widget;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class UIDialog extends Dialog implements Application.ActivityLifecycleCallbacks
{
	//----------------------------------------------------------------------------------
	// protected vars
	//----------------------------------------------------------------------------------

	protected boolean m_attachedAndNotPaused;
	protected boolean m_attachedToWindow;
	protected boolean m_paused;

	//----------------------------------------------------------------------------------
	// public methods
	//----------------------------------------------------------------------------------

	public UIDialog(Context context)
	{
		super(context);
	}

	public UIDialog(Context context, int themeResId)
	{
		super(context, themeResId);
	}



	//----------------------------------------------------------------------------------
	// protected methods
	//----------------------------------------------------------------------------------

	protected void onPause() {}

	protected void onResume() {}
	
	protected void setAttachedAndNotPaused()
	{
		// Example: attached with the owner then paused turns true into false and calls onPause
		// once; a second pause callback leaves the value unchanged and calls nothing.
		if (m_attachedAndNotPaused != (!m_paused && m_attachedToWindow))
		{
			m_attachedAndNotPaused = (!m_paused && m_attachedToWindow);
			
			if (m_attachedAndNotPaused) onResume();
			else onPause();
		}
	}
	
	/**
	 * Any Throwable is swallowed, so this can run from both onStop and onActivityDestroyed.
	 */
	protected void stopWatchingLifecycle()
	{
		//unregister lifecycle callback
		try
		{
			((Application)getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
		}
		catch (Throwable t)
		{
		
		}
	}
	
	
	//----------------------------------------------------------------------------------
	// interface methods
	//----------------------------------------------------------------------------------

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		if (activity == getOwnerActivity()) stopWatchingLifecycle();
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
		// Callbacks for other activities are ignored; with no owner activity set the comparison
		// never matches, so m_paused stays false.
		if (activity == getOwnerActivity())
		{
			m_paused = true;
			
			setAttachedAndNotPaused();
		}
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		if (activity == getOwnerActivity())
		{
			m_paused = false;
			
			setAttachedAndNotPaused();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
		
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		
		m_attachedToWindow = true;
		
		setAttachedAndNotPaused();
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		m_attachedToWindow = false;
		
		setAttachedAndNotPaused();
	}

	@Override
	protected void onStart()
	{
		// Registering on start means activity pause and resume reports arrive only while the
		// dialog is started.
		super.onStart();

		//register lifecycle callback
		((Application)getContext().getApplicationContext()).registerActivityLifecycleCallbacks(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		stopWatchingLifecycle();
	}
}

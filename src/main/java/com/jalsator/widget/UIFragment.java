/*
 * Hosts a Fragment inside this component by placing it in a child FrameLayout with a generated id.
 * The FragmentManager comes from the context when that is a FragmentActivity, or from
 * setFragmentManager. setFragment removes the old fragment and adds the new one. doAdd only
 * commits while the view is attached to a window, so a fragment set earlier is added in
 * onAttachedToWindow. attach and detach toggle a fragment's detached state with their own
 * transactions.
 */
package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalsator.utils.ViewUtil;

public class UIFragment extends UIComponent
{
	//----------------------------------------------------------------------------------
	// protected vars
	//----------------------------------------------------------------------------------

	protected boolean m_addToViewEnabled;
	protected Fragment m_fragment;
	protected FragmentManager m_fragmentMgr;
	protected FrameLayout m_uiContainer;
	protected int m_containerViewID;



	//----------------------------------------------------------------------------------
	// getter / setters
	//----------------------------------------------------------------------------------

	public Fragment getFragment() { return m_fragment; }

	public void setFragment(Fragment value)
	{
		if (value != m_fragment)
		{
			doRemove();

			m_fragment = value;

			doAdd();
		}
	}

	public void setFragmentManager(FragmentManager value)
	{
		m_fragmentMgr = value;
	}

	//----------------------------------------------------------------------------------
	// public methods
	//----------------------------------------------------------------------------------

	public UIFragment(Context context)
	{
		this(context, null);
	}

	public UIFragment(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public UIFragment(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		if (context instanceof FragmentActivity) {
			setFragmentManager(((FragmentActivity) context).getSupportFragmentManager());
		}

		init();
	}

	public void attach()
	{
		// Only a currently detached fragment is reattached; each path needs a fragment manager,
		// and commit schedules the transaction rather than running it immediately.
		if (m_fragment != null && m_fragment.isDetached() && m_fragmentMgr != null)
		{
			FragmentTransaction tx = m_fragmentMgr.beginTransaction();

			tx.attach(m_fragment);
			tx.commit();
		}
	}

	public void detach()
	{
		if (m_fragment != null && !m_fragment.isDetached() && m_fragmentMgr != null)
		{
			FragmentTransaction tx = m_fragmentMgr.beginTransaction();

			tx.detach(m_fragment);
			tx.commit();
		}
	}

	//----------------------------------------------------------------------------------
	// protected methods
	//----------------------------------------------------------------------------------

	protected void doAdd()
	{
		// Waits for window attachment so the container is part of a window's hierarchy, and the
		// isAdded check stops the same fragment from being added twice.
		if (m_fragment != null && m_attachedToWindow && !m_fragment.isAdded() && m_fragmentMgr != null)
		{
			FragmentTransaction tx = m_fragmentMgr.beginTransaction();

			tx.add(m_containerViewID, m_fragment);
			tx.commit();
		}
	}

	protected void doRemove()
	{
		if (m_fragment != null && m_fragment.isAdded() && m_fragmentMgr != null)
		{
			FragmentTransaction tx = m_fragmentMgr.beginTransaction();

			tx.remove(m_fragment);
			tx.commit();
		}
	}

	@Override
	protected void init()
	{
		super.init();

		m_addToViewEnabled = true;
		// A generated id keeps each instance's container distinct, since the add transaction finds
		// the container by id.
		m_containerViewID = ViewUtil.generateViewId();

		m_uiContainer = new FrameLayout(getContext());
		m_uiContainer.setId(m_containerViewID);

		addView(m_uiContainer);
	}

	//----------------------------------------------------------------------------------
	// overridden methods
	//----------------------------------------------------------------------------------

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// super runs first so m_attachedToWindow is already true when doAdd checks it; attach then
		// restores a fragment that detach left detached.
		doAdd();

		attach();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}
}

/*
 * Extends DrawerLayout with a switch that blocks drawers from being dragged by swiping. While
 * m_dragEnabled is false, ACTION_MOVE events are neither intercepted nor handled, but down, up and
 * other actions still reach DrawerLayout. Each constructor calls init, which turns dragging on.
 */
package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public class UIDrawerLayout extends DrawerLayout
{
	//----------------------------------------------------------------------------------
	// protected vars
	//----------------------------------------------------------------------------------

	protected boolean m_dragEnabled;

	//----------------------------------------------------------------------------------
	// getters/setters
	//----------------------------------------------------------------------------------

	public boolean getDragEnabled() { return m_dragEnabled; }
	
	public void setDragEnabled(boolean value) { m_dragEnabled = value; }

	//----------------------------------------------------------------------------------
	// public methods
	//----------------------------------------------------------------------------------

	public UIDrawerLayout(Context context)
	{
		super(context);

		init();
	}

	public UIDrawerLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	public UIDrawerLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		init();
	}



	//----------------------------------------------------------------------------------
	// protected methods
	//----------------------------------------------------------------------------------

	protected void init()
	{
		m_dragEnabled = true;
	}



	//----------------------------------------------------------------------------------
	// overridden methods
	//----------------------------------------------------------------------------------

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
    	// Returning false leaves move events with the children instead of letting the drawer
    	// capture the drag.
    	if (!m_dragEnabled && ev.getAction() == MotionEvent.ACTION_MOVE) return false;
    	
		return super.onInterceptTouchEvent(ev);
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
    	// Reporting a move as unhandled keeps DrawerLayout from sliding the drawer in response to
    	// it.
    	if (!m_dragEnabled && ev.getAction() == MotionEvent.ACTION_MOVE) return false;
    	
    	return super.onTouchEvent(ev);
    }
}

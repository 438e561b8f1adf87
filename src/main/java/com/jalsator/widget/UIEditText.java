/*
 * Extends AppCompatEditText with a typeface chosen by name through FontRegistry. It also runs a
 * close action when Back or Home is released, before the input method sees the key. The font name
 * comes from index 0 of the UITextAttrs styleable when the view is built with attributes. The
 * action lives in a NestedAction created by init, so setCloseAction can replace it at any point
 * after construction.
 */
package com.jalsator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenvera.apps.svod.R;
import com.jalsator.text.FontRegistry;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.NestedAction;

public class UIEditText extends AppCompatEditText
{
	//----------------------------------------------------------------------------------
	// protected vars
	//----------------------------------------------------------------------------------

	protected NestedAction m_closeAction;



	//----------------------------------------------------------------------------------
	// getters/setters
	//----------------------------------------------------------------------------------

	public void setCloseAction(Action value) { m_closeAction.action = value; }


	//----------------------------------------------------------------------------------
	// public methods
	//----------------------------------------------------------------------------------

	public UIEditText(Context context)
	{
		super(context);
		
		init();
	}

	public UIEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// Runs before init, which works because it only sets the typeface and never touches
		// m_closeAction.
		setupAttributes(context, attrs, 0);
		
		init();
	}

	public UIEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		setupAttributes(context, attrs, defStyle);
		
		init();
	}
	
	public void setTypeFace(String value)
	{
		// Skipped in the layout-editor preview, where isInEditMode is true; a name FontRegistry
		// cannot resolve leaves the current typeface in place.
		if (isInEditMode()) return;
		
		Typeface font = FontRegistry.get(getContext(), value);
		
		if (font != null) setTypeface(font);
	}
	
	
	//----------------------------------------------------------------------------------
	// protected methods
	//----------------------------------------------------------------------------------

	protected void init()
	{
		m_closeAction = new NestedAction();
	}
	
	protected void setupAttributes(Context context, AttributeSet attrs, int defStyleAttr)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UITextAttrs, defStyleAttr, 0);
	
		setTypeFace(a.getString(0));
	}

	//----------------------------------------------------------------------------------
	// overridden methods
	//----------------------------------------------------------------------------------

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// Acting only on ACTION_UP runs the close action once per press, and the event still goes
		// to super so the default handling continues.
		if (event.getAction() == KeyEvent.ACTION_UP)
		{
			if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) m_closeAction.perform();
		}

		return super.onKeyPreIme(keyCode, event);
	}
}

/*
 * RelativeLayout subclass with no behaviour of its own; its three constructors pass straight
 * through, covering creation from code and XML inflation with or without a style.
 */
package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UIRelativeLayout extends RelativeLayout
{
	public UIRelativeLayout(Context context)
	{
		super(context);
	}

	public UIRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIRelativeLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}

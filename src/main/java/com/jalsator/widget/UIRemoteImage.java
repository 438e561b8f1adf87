/*
 * SimpleDraweeView that shows an image given as a URL string. setURL passes the string to
 * setImageURI, which starts the load; the constructors only forward to the base view.
 */
package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loaded from a URL through Fresco (initialised in BaseApplication)
 */
public class UIRemoteImage extends SimpleDraweeView
{
	public UIRemoteImage(Context context)
	{
		super(context);
	}

	public UIRemoteImage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIRemoteImage(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setURL(String value)
	{
		setImageURI(value);
	}
}

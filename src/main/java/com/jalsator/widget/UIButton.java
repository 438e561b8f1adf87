/*
 * A Button that reads a font name and an aspect ratio from its XML attributes. Measuring copies
 * the incoming width and height specs into a reused Size, lets AspectRatioMeasure rewrite them
 * using the ratio, layout params and padding, then hands the result to the normal Button
 * measurement.
 */
package com.jalsator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenvera.apps.svod.R;
import com.jalsator.data.Size;
import com.jalsator.text.FontRegistry;

public class UIButton extends Button
{
	protected float m_aspectRatio;
	protected Size m_measuredSize;
	
	public float getAspectRatio() { return m_aspectRatio; }
	public void setAspectRatio(final float aspectRatio)
	{
		// Equal values return early, so no extra layout pass is requested; the field starts at 0.
		if(aspectRatio == m_aspectRatio) return;

		m_aspectRatio = aspectRatio;
		requestLayout();
	}
	
	public UIButton(final Context context) 
	{ 
		this(context, null);
	}
	
	public UIButton(final Context context, final AttributeSet attrs) 
	{ 
		this(context, attrs, android.R.attr.buttonStyle);
	}
	
	public UIButton(final Context context, final AttributeSet attrs, final int defStyle) 
	{ 
		super(context, attrs, defStyle);

		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIButtonAttrs, defStyle, 0);

		m_measuredSize = new Size();

		setTypeFace(a.getString(R.styleable.UIButtonAttrs_font));
		// Without the attribute the ratio stays 0.
		setAspectRatio(a.getFloat(R.styleable.UIButtonAttrs_aspectRatio, 0f));

		a.recycle();

	}

	public void setTypeFace(final String type)
	{
		// The font lookup is skipped in the layout editor preview.
		if (isInEditMode()) return;
	
		final Typeface face = FontRegistry.get(getContext(), type);
			
		// If the registry finds no face, the current typeface is kept.
		if(face != null) setTypeface(face);
	}
	
	public void remove()
	{
		if (getParent() != null)
		{
			((ViewGroup) getParent()).removeView(this);
		}
	}
	
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		m_measuredSize.set(widthMeasureSpec, heightMeasureSpec);
		
		AspectRatioMeasure.updateMeasureSpec(m_measuredSize, m_aspectRatio, getLayoutParams(), getPaddingLeft() + getPaddingRight(),getPaddingTop() + getPaddingBottom());

		super.onMeasure(m_measuredSize.width, m_measuredSize.height);
	}
}

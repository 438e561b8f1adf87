/*
 * TextView that can take a custom font from XML. setupAttributes reads the first attribute of the
 * app's UITextAttrs styleable as a font name, looks it up in FontRegistry, and applies the
 * Typeface when one is found.
 */
package com.jalsator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.text.FontRegistry;

public class UIText extends TextView
{
	public UIText(Context context)
	{
		// No attribute set is available here, so the text keeps its default typeface.
		super(context);
	}

	public UIText(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setupAttributes(context, attrs, 0);
	}

	public UIText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		setupAttributes(context, attrs, defStyle);
	}

	protected void setupAttributes(Context context, AttributeSet attrs, int defStyleAttr)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UITextAttrs, defStyleAttr, 0);
		// The registry lookup is skipped in the layout editor's preview.
		Typeface font = isInEditMode() ? null : FontRegistry.get(getContext(), a.getString(0));

		if (font != null) setTypeface(font);

		// The TypedArray must be recycled once read so the framework can reuse it.
		a.recycle();
	}
}

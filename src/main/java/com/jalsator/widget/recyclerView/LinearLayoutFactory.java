/*
 * Builds a LinearLayoutManager from XML attributes, reading orientation and reverse layout from
 * the LinearLayoutManagerAttrs styleable, with vertical and non-reversed defaults.
 */
package com.jalsator.widget.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvera.apps.svod.R;

public class LinearLayoutFactory extends AbstractLayoutFactory {

	@Override
	public RecyclerView.LayoutManager create(Context context, AttributeSet attrs, int defStyle) {

		LinearLayoutManager layout;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutManagerAttrs, defStyle, 0);
		// Attributes are read by their position in the styleable array: index 1 is orientation and
		// index 0 is reverseLayout.
		int orientation = a.getInteger(1, LinearLayoutManager.VERTICAL);
		boolean reverseLayout = a.getBoolean(0, false);
		a.recycle();

		layout = new LinearLayoutManager(context, orientation, reverseLayout);
		return layout;
	}
}

/*
 * Builds a StaggeredGridLayoutManager from XML attributes, defaulting to vertical orientation and
 * two spans when they are not set.
 */
package com.jalsator.widget.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvera.apps.svod.R;

public class StaggeredGridLayoutFactory extends AbstractLayoutFactory {

	@Override
	public RecyclerView.LayoutManager create(Context context, AttributeSet attrs, int defStyle) {

		StaggeredGridLayoutManager layout;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaggeredGridLayoutManagerAttrs, defStyle, 0);
		// Values are read by position in the StaggeredGridLayoutManagerAttrs array, and both must
		// be read before the TypedArray is recycled.
		int orientation = a.getInteger(0, StaggeredGridLayoutManager.VERTICAL);
		int spanCount = a.getInteger(1, 2);
		a.recycle();

		layout = new StaggeredGridLayoutManager(spanCount, orientation);
		return layout;
	}
}

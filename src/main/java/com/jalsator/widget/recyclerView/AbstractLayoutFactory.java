package com.jalsator.widget.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the layout manager of a UIRecyclerList; named by class in its UIRecyclerListAttrs
 */
public abstract class AbstractLayoutFactory {

	/**
	 * Receives the list's attrs and defStyle so that a factory can read its own settings.
	 */
	public abstract RecyclerView.LayoutManager create(Context context, AttributeSet attrs, int defStyle);
}

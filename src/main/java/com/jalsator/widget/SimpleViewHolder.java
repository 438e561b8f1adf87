/*
 * Minimal RecyclerView view holder that only wraps the given view, adding no fields.
 */
package com.jalsator.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder
{
	public SimpleViewHolder(final View view)
	{
		super(view);
	}
}

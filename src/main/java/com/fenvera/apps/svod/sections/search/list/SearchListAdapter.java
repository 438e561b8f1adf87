/*
 * Feeds search results into a recycler list, creating a movie cell for each Title item and a show
 * cell for every other item. Every cell it creates shares the adapter's single NestedConsumer. A
 * consumer set through setContentConsumer therefore reaches all cells, including cells built
 * before the call. Binding a cell also sets its right-focus target, which depends on whether the
 * item falls in the last column of its row.
 */
package com.fenvera.apps.svod.sections.search.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.apps.svod.sections.search.list.items.UISearchMovieItem;
import com.fenvera.apps.svod.sections.search.list.items.UISearchShowItem;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

public class SearchListAdapter
	extends ArrayListRecycleViewAdapter<IContent>
{
	/**
	 * One wrapper is handed to every cell, so changing its inner consumer redirects clicks on
	 * cells that already exist.
	 */
	protected NestedConsumer<IContent> m_contentConsumer = new NestedConsumer<>();
	/**
	 * Read from resources once, at construction. onBindViewHolder uses it as a divisor, so a value
	 * of zero would throw there.
	 */
	protected int m_numOfColumns;
	
	public SearchListAdapter(Context context)
	{
		super(context);

		m_numOfColumns = ResourceUtil.getInteger(R.integer.content_list_columns, context);
	}
	
	public void setContentConsumer(Consumer<IContent> consumer) {
		m_contentConsumer.consumer = consumer;
	}
	
	protected IContent getItem(int position)
	{
		return m_items.get(position);
	}

	@Override
	public int getItemViewType(int position)
	{
		IContent item = getItem(position);

		// Any item that is not a Title gets the SHOW type, including a null item, since instanceof
		// is false for null.
		return (item instanceof Title ? ItemType.MOVIE : ItemType.SHOW);
	}

	@Override
	public void onBindViewHolder(SimpleViewHolder holder, int position)
	{
		View view = holder.itemView;
		// items in the last column keep focus from moving further right
		boolean isLastColumn = ((position + 1) % m_numOfColumns == 0);
		int nextID = (isLastColumn ? view.getId() : View.NO_ID);

		view.setNextFocusRightId(nextID);

		((AbstractUIContentItem)holder.itemView).setData(getItem(position));
	}

	@Override
	public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		AbstractUIContentItem item;
		
		switch (viewType) {
			case ItemType.MOVIE:
				item = new UISearchMovieItem(m_context);
				item.setContentConsumer(m_contentConsumer);
				break;
			// The default branch handles SHOW and any other view type value.
			default:
				item = new UISearchShowItem(m_context);
				item.setContentConsumer(m_contentConsumer);
				break;
		}
		
		return new SimpleViewHolder(item);
	}

	protected static class ItemType
	{
		public final static int MOVIE = 1;
		public final static int SHOW = 0;
	}
}

/*
 * Feeds a recycler list with movies and shows merged into one list and sorted by title, each title
 * compared after StringUtil.removeArticlePrefixes. The view type comes from the item's class: a
 * Title gets a movie view and a Collection a show view. Every view built here receives the same
 * NestedConsumer, whose consumer field setContentConsumer replaces. Binding also controls
 * right-focus at the end of each grid row, using the column count read at construction.
 */
package com.fenvera.apps.svod.sections.browse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.browse.content.UIMovieItem;
import com.fenvera.apps.svod.sections.browse.content.UIShowTitleItem;
import com.fenvera.apps.svod.sections.browse.data.BrowseData;
import com.fenvera.data.Collection;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.StringUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class BrowseAdapter extends ArrayListRecycleViewAdapter<Object>
{
	/**
	 * Integer codes returned by getItemViewType and switched on in both onCreateViewHolder and
	 * onBindViewHolder.
	 */
	private class ItemType
	{
		static final int MOVIE = 0;
		static final int SHOW = 1;
		static final int UNKNOWN = 2;
	}

	protected NestedConsumer<IContent> m_contentConsumer = new NestedConsumer<>();
	protected int m_numOfColumns;

	public BrowseAdapter(Context context)
	{
		super(context);

		// cache the column count used for focus navigation
		m_numOfColumns = ResourceUtil.getInteger(R.integer.content_list_columns, context);
	}

	public void setContentConsumer(Consumer<IContent> contentConsumer)
	{
		m_contentConsumer.consumer = contentConsumer;
	}

	public void setData(BrowseData data)
	{
		// Clearing first means repeated setData calls replace the list rather than append to it.
		m_items.clear();

		// combine movies and shows
		ArrayList<IContent> items = new ArrayList<>();
		items.addAll(data.movies);
		items.addAll(data.shows);

		// sort items by title
		Collections.sort(items, (a, b) -> {

			// Anything that is not a Collection is cast to Title, so both input lists must hold
			// only these two types or the sort throws ClassCastException. String.compareTo is
			// case-sensitive, so uppercase letters sort before lowercase.
			String tA = a instanceof Collection ? ((Collection) a).title : ((Title) a).title;
			String tB = b instanceof Collection ? ((Collection) b).title : ((Title) b).title;

			return StringUtil.removeArticlePrefixes(tA).compareTo(StringUtil.removeArticlePrefixes(tB));
		});

		// add sorted items
		m_items.addAll(items);
	}

	@Override
	public int getItemViewType(int position)
	{
		Object item = m_items.get(position);

		if (item instanceof Title)
		{
			return ItemType.MOVIE;
		}
		else if (item instanceof Collection)
		{
			return ItemType.SHOW;
		}

		return ItemType.UNKNOWN;
	}

	/**
	 * The movie view gets the shared nested consumer rather than the current consumer, so
	 * selections reach whatever consumer is set at the time.
	 */
	protected UIMovieItem getMovieView()
	{
		UIMovieItem view = new UIMovieItem(m_context);
		view.setContentConsumer(m_contentConsumer);

		return view;
	}

	protected UIShowTitleItem getShowView()
	{
		UIShowTitleItem view = new UIShowTitleItem(m_context);
		view.setContentConsumer(m_contentConsumer);

		return view;
	}

	@Override
	public void onBindViewHolder(SimpleViewHolder holder, int position)
	{
		View view = holder.itemView;

		// With 4 columns, positions 3, 7 and 11 end their rows: (3+1)%4 is 0. Pointing
		// next-focus-right at the view's own id keeps focus from leaving the row. NO_ID leaves
		// other cells to the default focus search, which matters because recycled views may carry
		// the old setting.
		boolean isLastColumn = (position + 1) % m_numOfColumns == 0;
		view.setNextFocusRightId(isLastColumn ? view.getId() : View.NO_ID);

		// UNKNOWN items fall through and are left unbound.
		switch (getItemViewType(position))
		{
			case ItemType.MOVIE:
				((UIMovieItem) view).setData((Title) m_items.get(position));
				break;

			case ItemType.SHOW:
				((UIShowTitleItem) view).setData((Collection) m_items.get(position));
				break;
		}
	}

	@Override
	public SimpleViewHolder onCreateViewHolder(ViewGroup group, int viewType)
	{
		switch (viewType)
		{
			case ItemType.MOVIE:
				return new SimpleViewHolder(getMovieView());

			case ItemType.SHOW:
				return new SimpleViewHolder(getShowView());
		}

		// Any view type other than MOVIE or SHOW gets no holder.
		return null;
	}
}

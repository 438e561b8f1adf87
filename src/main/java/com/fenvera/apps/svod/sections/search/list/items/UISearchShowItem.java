/*
 * Search result cell for a show. init inflates the cell layout and finds its image view, and
 * drawData loads the item's poster image into it. drawData casts the current data to Collection.
 * SearchListAdapter sends every non-Title item to this cell, so those items must be Collection
 * instances.
 */
package com.fenvera.apps.svod.sections.search.list.items;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.Collection;
import com.jalsator.widget.UIRemoteImage;

public class UISearchShowItem
	extends AbstractUIContentItem
{
	protected UIRemoteImage m_uiImage;

	public UISearchShowItem(Context context)
	{
		super(context);
	}

	public UISearchShowItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UISearchShowItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void drawData() {
		Collection data = (Collection)m_data;

		m_uiImage.setURL(data.getImageURL("poster"));
	}

	@Override
	protected void init()
	{
		super.init();
		
		setContentView(R.layout.search_list_show_item);

		m_uiImage = findViewById(R.id.image);
	}
}

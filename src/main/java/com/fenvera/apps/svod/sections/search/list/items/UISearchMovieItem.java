/*
 * Search result cell for a movie. init inflates the cell layout and finds its image view, and
 * drawData loads the item's poster image into it. drawData casts the current data to Title, so
 * this cell expects only Title items. SearchListAdapter ensures this by giving this cell only the
 * MOVIE view type.
 */
package com.fenvera.apps.svod.sections.search.list.items;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.Title;
import com.jalsator.widget.UIRemoteImage;

public class UISearchMovieItem
	extends AbstractUIContentItem
{
	protected UIRemoteImage m_uiImage;
	
	public UISearchMovieItem(Context context)
	{
		super(context);
	}

	public UISearchMovieItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UISearchMovieItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void drawData() {
		Title data = (Title)m_data;
		
		m_uiImage.setURL(data.getImageURL("poster"));
	}

	@Override
	protected void init()
	{
		super.init();
		
		setContentView(R.layout.search_list_movie_item);

		m_uiImage = findViewById(R.id.image);
	}
}

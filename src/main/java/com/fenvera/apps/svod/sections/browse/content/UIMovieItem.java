/*
 * A grid cell for a movie: init inflates its layout and finds the image view, and drawData points
 * that image at the held Title's "poster" image URL.
 */
package com.fenvera.apps.svod.sections.browse.content;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.Title;
import com.jalsator.widget.UIRemoteImage;

public class UIMovieItem extends AbstractUIContentItem
{
	protected UIRemoteImage m_uiImage;

	public UIMovieItem(Context context)
	{
		super(context);
	}

	public UIMovieItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIMovieItem(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
	}

	@Override
	protected void drawData()
	{
		// Casts m_data to Title, so this cell must only receive Title items, which BrowseAdapter
		// ensures by choosing views by type.
		m_uiImage.setURL(((Title) m_data).getImageURL("poster"));
	}

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.browse_content_movie);
		m_uiImage = findViewById(R.id.image);
	}
}

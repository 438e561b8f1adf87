/*
 * A grid cell for a show: init inflates its layout and finds the image view, and drawData points
 * that image at the held Collection's "poster" image URL.
 */
package com.fenvera.apps.svod.sections.browse.content;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.Collection;
import com.jalsator.widget.UIRemoteImage;

public class UIShowTitleItem extends AbstractUIContentItem
{
	protected UIRemoteImage m_uiImage;

	public UIShowTitleItem(Context context)
	{
		super(context);
	}

	public UIShowTitleItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIShowTitleItem(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
	}

	@Override
	protected void drawData()
	{
		// Casts m_data to Collection, so this cell must only receive Collection items, which
		// BrowseAdapter ensures by choosing views by type.
		m_uiImage.setURL(((Collection) m_data).getImageURL("poster"));
	}

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.browse_content_show);
		m_uiImage = findViewById(R.id.image);
	}
}

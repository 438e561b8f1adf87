/*
 * A list row that shows one extra title as a remote image above a text label. init inflates the
 * row layout and looks up both views, so it must have run before setData, which casts the incoming
 * content to Title, stores it as the row's data, then loads the title's "play" image and its title
 * text.
 */
package com.fenvera.apps.svod.sections.common.content.list.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public class UIExtraItem extends AbstractUIContentItem
{
	protected UIRemoteImage m_uiImage;
	protected TextView m_uiTitleTxt;

	/* CONSTRUCTOR */

	public UIExtraItem(Context context) { super(context); }
	public UIExtraItem(Context context, AttributeSet attributes) { super(context, attributes); }
    public UIExtraItem(Context context, AttributeSet attributes, int defaultStyle) { super(context, attributes, defaultStyle); }

	/* PUBLIC */

	@Override
	public void setData(IContent data)
	{
		Title title;

		// Any content that is not a Title makes this cast throw ClassCastException, so only titles
		// may reach this row.
		title = (Title) data;
		m_data = title;

		m_uiImage.setURL(title.getImageURL("play"));
		m_uiTitleTxt.setText(title.title);
	}

	/* PROTECTED */

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.common_extra_item);

		m_uiImage = findViewById(R.id.image);
		// The result is cast to UIText but kept in a TextView field, so the layout's view must be
		// a UIText.
		m_uiTitleTxt = (UIText)findViewById(R.id.title_txt);
	}
}

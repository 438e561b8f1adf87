/*
 * A screen component wrapping a list view and its BrowseAdapter. init inflates the layout and
 * wires the adapter into the list. After that, setData and setContentConsumer forward to the
 * adapter, and reset forwards to the list.
 */
package com.fenvera.apps.svod.sections.browse;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.browse.data.BrowseData;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIBrowse extends UIComponent
{
	protected BrowseData m_data;

	protected BrowseAdapter m_adapter;
	protected UIList m_uiList;

	public UIBrowse(Context context)
	{
		super(context);
	}

	public UIBrowse(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIBrowse(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
	}

	public void setContentConsumer(Consumer<IContent> consumer)
	{
		// m_adapter is created in init, so this must run after init.
		m_adapter.setContentConsumer(consumer);
	}

	public void setData(BrowseData data)
	{
		m_data = data;
		m_adapter.setData(data);

		// Asks the list to focus its first child once the new items are in, so the grid opens on
		// its first cell.
		m_uiList.requestChildFocus(0);
	}

	public boolean reset()
	{
		return m_uiList.reset();
	}

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.browse_view);

		m_adapter = new BrowseAdapter(getContext());

		m_uiList = findViewById(R.id.listview);
		m_uiList.setAdapter(m_adapter);
		m_uiList.setInitialFocusIsFirstItem(true);
	}
}

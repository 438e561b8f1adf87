/*
 * Wraps a UIList in a component that owns a SearchListAdapter. init inflates the layout, attaches
 * the adapter and makes the first item take initial focus. The public methods forward to the
 * adapter or to the list, and all of them rely on init having assigned both fields.
 */
package com.fenvera.apps.svod.sections.search.list;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UISearchList
	extends UIComponent
{
	protected SearchListAdapter m_adapter;
	protected UIList m_uiList;
	
	public UISearchList(Context context)
	{
		super(context);
	}

	public UISearchList(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UISearchList(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
	}

	public void setContentConsumer(Consumer<IContent> consumer) {
		m_adapter.setContentConsumer(consumer);
	}
	
	public void setData(ArrayList<IContent> value) {
		m_adapter.setData(value);
		
		// Focus is requested after the data is replaced, so index 0 refers to the first item of
		// the new results.
		m_uiList.requestChildFocus(0);
	}

	public void clear() {
		m_adapter.clear();
	}

	public boolean reset()
	{
		return m_uiList.reset();
	}

	@Override
	protected void init()
	{
		super.init();
		
		setContentView(R.layout.search_list);
		
		m_adapter = new SearchListAdapter(getContext());
		
		m_uiList = findViewById(R.id.list);
		m_uiList.setAdapter(m_adapter);
		m_uiList.setInitialFocusIsFirstItem(true);
	}
}

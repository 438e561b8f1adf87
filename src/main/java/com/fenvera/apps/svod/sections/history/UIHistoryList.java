/*
 * Wraps the common list view with a HistoryListAdapter so callers deal only with titles, a click
 * consumer and a back reset. init inflates the layout and attaches the adapter, so setData,
 * setTitleConsumer and reset all need init to have run. setData replaces the adapter's titles and
 * then asks the list to focus its first child.
 */
package com.fenvera.apps.svod.sections.history;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIHistoryList extends UIComponent {

    protected UIList m_uiList;

    protected HistoryListAdapter m_adapter;

    public UIHistoryList(Context context) {
        super(context);
    }

    public UIHistoryList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIHistoryList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ArrayList<Title> titles) {
        m_adapter.setData(titles);
        // Focus is requested after the adapter has the new titles, so a first item can exist to
        // take it.
        m_uiList.requestChildFocus(0); //request focus on list
    }

    public void setTitleConsumer(Consumer<Title> titleConsumer) {
        m_adapter.setTitleConsumer(titleConsumer);
    }

    /**
     * Returns the list's own reset result, which HistoryController passes back as its back
     * handling.
     */
    public boolean reset() {
        return m_uiList.reset();
    }

    @Override
    protected void init() {

        super.init();

        setContentView(R.layout.history_list);

        //list
        m_adapter = new HistoryListAdapter(getContext());
        m_uiList = findViewById(R.id.listview);
        m_uiList.setAdapter(m_adapter);
        m_uiList.setInitialFocusIsFirstItem(true);
    }
}

/*
 * Episode list adapter that marks the most recently saved episode as selected. The last-viewed
 * title is recomputed from m_titles whenever data is set or refresh is called, and
 * onBindViewHolder applies it to each title row.
 */
package com.fenvera.apps.svod.sections.common.content.list.episodes;

import android.content.Context;
import android.view.View;

import com.fenvera.apps.svod.sections.common.content.list.AbstractTitleListAdapter;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.Title;
import com.fenvera.data.utils.TitleUtil;
import com.jalsator.widget.SimpleViewHolder;

import java.util.ArrayList;

public class EpisodesAdapter extends AbstractTitleListAdapter
{
	protected Title m_lastViewed;

	public EpisodesAdapter(Context context)
	{
		super(context);
	}

    @Override
	public void setData(ArrayList<Object> items)
    {
        // setTitles assigns m_titles before calling setData, so this search sees the new sorted
        // titles.
        setLastViewed();

        super.setData(items);
    }

    public void refresh()
    {
        setLastViewed();

        // A full rebind is used because the selected row can move anywhere in the list.
        notifyDataSetChanged();
    }

    protected void setLastViewed()
    {
        int index = TitleUtil.findMostRecentlySaved(m_titles);

        // An index of -1 means no saved episode, which leaves no row selected.
        m_lastViewed = index > -1 ? m_titles.get(index) : null;
    }

	@Override
    protected AbstractUIContentItem getTitleView()
    {
        return new UIEpisodeItem(m_context);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int index)
    {
        int type = getItemViewType(index);
        View view = holder.itemView;

        super.onBindViewHolder(holder, index);

        switch (type)
        {
            case ItemType.TITLE:
                view.setSelected(m_items.get(index) == m_lastViewed);
                break;
        }
    }
}

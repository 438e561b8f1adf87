/*
 * Turns a list of titles into a flat adapter list of Title rows, inserting Season header rows when
 * the titles span more than one season. setTitles sorts and groups the input, then hands the mixed
 * list to setData. getItemViewType tells the two row kinds apart by class, and onCreateViewHolder
 * and onBindViewHolder create and fill the matching views. Subclasses supply the title row view
 * through getTitleView, and every title view created shares this adapter's m_contentConsumer
 * object.
 */
package com.fenvera.apps.svod.sections.common.content.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvera.apps.svod.sections.common.content.list.episodes.UISeasonHeader;
import com.fenvera.data.IContent;
import com.fenvera.data.Season;
import com.fenvera.data.Title;
import com.fenvera.data.utils.TitleUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

import java.util.ArrayList;

public abstract class AbstractTitleListAdapter extends ArrayListRecycleViewAdapter<Object>
{
    protected NestedConsumer<IContent> m_contentConsumer;
    protected ArrayList<Title> m_titles;
	
	public AbstractTitleListAdapter(Context context)
    {
        super(context);

        m_contentConsumer = new NestedConsumer<IContent>();
        m_titles = new ArrayList<Title>();
    }

    public void setContentConsumer(Consumer<IContent> consumer)
    {
        // Views hold the shared m_contentConsumer object rather than the consumer passed here, so
        // replacing this field is seen through views that were already created.
        m_contentConsumer.consumer = consumer;
    }

    public ArrayList<Title> getTitles()
    {
        return m_titles;
    }

    public void setTitles(ArrayList<Title> titles)
    {
        // Whether headers are needed is decided from the unsorted input, before sorting replaces
        // m_titles.
        boolean hasMultipleSeasons = TitleUtil.hasMultipleSeasons(titles);

        m_titles = TitleUtil.sortTitlesBySeasonAndEpisode(titles);

        ArrayList<Object> items = new ArrayList<Object>();
        Season season = null;

        for (Title title : m_titles)
        {
            // A header is added whenever the season number changes in sorted order. For seasons 1,
            // 1, 2 the items become header 1, title, title, header 2, title. With a single season,
            // no headers are added.
            if (hasMultipleSeasons && (season == null || season.number != title.seasonNumber))
            {
                season = new Season();
                season.number = title.seasonNumber;

                items.add(season);
            }

            items.add(title);
        }

        setData(items);
    }

    public int getItemViewType(int index)
    {
        Object object = m_items.get(index);

        if (object instanceof  Title)
        {
            return ItemType.TITLE;
        }
        else if (object instanceof Season)
        {
            return ItemType.SEASON;
        }

        return ItemType.UNKNOWN;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int index)
    {
        View view = holder.itemView;

        switch (getItemViewType(index))
        {
            case ItemType.TITLE:
                ((AbstractUIContentItem)view).setData((Title)m_items.get(index));
                break;

            case ItemType.SEASON:
                ((UISeasonHeader)view).setData((Season)m_items.get(index));
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
        );

        // Full span makes every row, header or title, take the whole width of a staggered grid.
        layoutParams.setFullSpan(true);

        switch (viewType)
        {
            case ItemType.TITLE:
            // Unknown view types fall through to a title view.
            default:
                view = getTitleView().setContentConsumer(m_contentConsumer);
                break;

            case ItemType.SEASON:
                view = new UISeasonHeader(m_context);
                break;
        }

        view.setLayoutParams(layoutParams);

        return new SimpleViewHolder(view);
    }

    protected abstract AbstractUIContentItem getTitleView();

    protected static class ItemType
    {
        public static final int SEASON = 0;
        public static final int TITLE = 1;
        public static final int UNKNOWN = -1;
    }
}

/*
 * RecyclerView adapter that shows history titles in a grid, using a movie item or an episode item
 * depending on each title's episode number. The column count read from resources drives
 * right-focus handling for the last item in each row. Every item view gets the same
 * NestedConsumer, whose inner consumer setTitleConsumer replaces.
 */
package com.fenvera.apps.svod.sections.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.history.items.AbstractUIHistoryItem;
import com.fenvera.apps.svod.sections.history.items.UIMovieItem;
import com.fenvera.apps.svod.sections.history.items.UIShowTitleItem;
import com.fenvera.data.Title;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

public class HistoryListAdapter extends ArrayListRecycleViewAdapter<Title> {

    protected static class ItemType {

        public static final int MOVIE = 1;
        public static final int EPISODE = 2;

    }

    protected int m_numOfColumns;
    protected NestedConsumer<Title> m_titleConsumer;

    public HistoryListAdapter(Context context) {
        super(context);

        m_numOfColumns = ResourceUtil.getInteger(R.integer.history_list_columns, context);
        // Because all item views share this one wrapper, a consumer set later still reaches views
        // that were already created.
        m_titleConsumer = new NestedConsumer<>();
    }

    public void setTitleConsumer(Consumer<Title> titleConsumer) {
        m_titleConsumer.consumer = titleConsumer;
    }

    protected Title getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // An episode number of 0 or below counts as a movie, so 0 gives MOVIE and 3 gives EPISODE.
        return getItem(position).episodeNumber <= 0 ? ItemType.MOVIE : ItemType.EPISODE;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        View view = holder.itemView;

        //Last item of each row points its right focus at itself, so focus does not move right from it
        boolean isLastColumn = (position + 1) % m_numOfColumns == 0;
        // Views are recycled, so positions that are not last must reset the id to NO_ID or an old
        // self-pointing value would stay.
        int nextFocusRightId = isLastColumn ? view.getId() : View.NO_ID;

        view.setNextFocusRightId(nextFocusRightId);

        // The view's class was chosen by its view type, so it matches the title at this position.
        if (view instanceof UIMovieItem) {
            ((UIMovieItem)view).setData(getItem(position));
        } else {
            ((UIShowTitleItem)view).setData(getItem(position));
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only types 1 and 2 come from getItemViewType, so one of the branches below always sets
        // the view.
        AbstractUIHistoryItem view = null;

        if (viewType == ItemType.MOVIE) {
            view = new UIMovieItem(m_context);
            view.setTitleConsumer(m_titleConsumer);
        } else if (viewType ==  ItemType.EPISODE) {
            view = new UIShowTitleItem(m_context);
            view.setTitleConsumer(m_titleConsumer);
        }

        return new SimpleViewHolder(view);
    }
}

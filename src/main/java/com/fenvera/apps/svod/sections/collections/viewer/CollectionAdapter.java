/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager: up to two header rows, a details
 * view and a content menu, followed by the items of one of three child adapters for episodes,
 * extras or related content. setContentType picks the child, and positions and view types are
 * translated between this adapter and that child. setData fills all three children at once, so
 * switching type needs no reload. Each bound view also gets D-pad focus limits for a three-column
 * grid.
 */
package com.fenvera.apps.svod.sections.collections.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvera.apps.svod.sections.collections.data.Collection;
import com.fenvera.apps.svod.sections.collections.viewer.details.UICollectionDetails;
import com.fenvera.apps.svod.sections.common.content.constants.ContentType;
import com.fenvera.apps.svod.sections.common.content.list.episodes.EpisodesAdapter;
import com.fenvera.apps.svod.sections.common.content.list.extras.ExtrasAdapter;
import com.fenvera.apps.svod.sections.common.content.list.relateds.RelatedsAdapter;
import com.fenvera.apps.svod.sections.common.content.menu.UIContentMenu;
import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;
import com.jalsator.widget.UIComponent;

public class CollectionAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

    // Item Types
    private static class ItemType {
        static final int DETAILS = 1;
        static final int MENU = 2;
    }


    // Child Adapters
    protected EpisodesAdapter m_episodesAdapter;
    protected ExtrasAdapter m_extrasAdapter;
    protected RelatedsAdapter m_relatedsAdapter;

    // References
    protected UICollectionDetails m_uiDetails;
    protected UIContentMenu m_uiMenu;

    // Data
    protected Context m_context;
    protected ArrayListRecycleViewAdapter<? extends Object> m_adapter;
    protected ContentType m_contentType;
    /**
     * 2 when both header views were passed to the constructor, else 0; e.g. with headers, adapter
     * position 5 is child position 3.
     */
    protected int m_itemIndexOffset;
    /**
     * Added to child view types in getItemViewType and subtracted in onCreateViewHolder; e.g. an
     * episodes type 0 becomes 200 and is mapped back to 0.
     */
    protected int m_itemTypeOffset;


    // Constructor
    public CollectionAdapter(Context context)
    { this(context, null, null); }
    public CollectionAdapter(Context context,
                             UICollectionDetails collectionDetails,
                             UIContentMenu contentMenu)
    {
        m_context = context;
        m_itemIndexOffset = (collectionDetails != null && contentMenu != null)? 2 : 0;

        m_episodesAdapter = new EpisodesAdapter(context);
        m_extrasAdapter = new ExtrasAdapter(context);
        m_relatedsAdapter = new RelatedsAdapter(context);

        m_uiDetails = collectionDetails;
        m_uiMenu = contentMenu;
    }


    // Getters & Setters
    public CollectionAdapter setContentConsumer(Consumer<IContent> contentConsumer)
    {
        m_episodesAdapter.setContentConsumer(contentConsumer);
        m_extrasAdapter.setContentConsumer(contentConsumer);
        return this;
    }
    public void setContentType(ContentType contentType)
    {
        if(contentType == m_contentType) return;

        m_contentType = contentType;

        switch(contentType) {

            case EPISODES:
                m_adapter = m_episodesAdapter;
                m_itemTypeOffset = 200;
                break;

            case EXTRAS:
                m_adapter = m_extrasAdapter;
                m_itemTypeOffset = 100;
                break;

            case RELATEDS:
                m_adapter = m_relatedsAdapter;
                m_itemTypeOffset = 300;
                break;

        }

        // The whole list is rebound because item count and view types change with the child
        // adapter.
        notifyDataSetChanged();
    }
    public CollectionAdapter setData(Collection data)
    {
        m_episodesAdapter.setTitles(data.episodes);
        m_extrasAdapter.setTitles(data.extras);
        m_relatedsAdapter.setData(data.relateds);
        notifyDataSetChanged();
        return this;
    }
    public CollectionAdapter setRelatedConsumer(Consumer<IContent> contentConsumer)
    {
        m_relatedsAdapter.setContentConsumer(contentConsumer);
        return this;
    }


    // Public Methods
    public CollectionAdapter refresh()
    {
        // Only the episodes list is refreshed, and only while it is the one shown.
        if(m_contentType == ContentType.EPISODES)
            m_episodesAdapter.refresh();

        return this;
    }


    // Implementation Methods
    @Override
    public int getItemCount()
    {
        // Until a content type is set m_adapter is null and only header rows are counted, so
        // getItemViewType never reaches the child adapter.
        return (m_adapter != null? m_adapter.getItemCount() : 0)  + m_itemIndexOffset;
    }
    @Override
    public int getItemViewType(int position)
    {
        if(position == 0 && m_uiDetails != null) return ItemType.DETAILS;
        if(position == 1 && m_uiMenu != null) return ItemType.MENU;

        return m_adapter.getItemViewType(position - m_itemIndexOffset) + m_itemTypeOffset;
    }
    protected void setupFocus(View itemView, int position)
    {
        StaggeredGridLayoutManager.LayoutParams params =
            (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        boolean isFullSpan = (params != null)? params.isFullSpan() : false;

        // Right focus stays on the view for full-span rows and for the third item of each grid
        // row; e.g. with 2 header rows, position 4 gives (4 - 2 + 1) % 3 == 0.
        boolean enableRightFocus = isFullSpan || (position - m_itemIndexOffset + 1) % 3 == 0;
        // For grid items the bound is count - 3; e.g. with 11 items, positions 9 and 10 keep down
        // focus on themselves.
        boolean enableDownFocus = position > getItemCount() - (isFullSpan? 1 : 3);

        // Pointing the next-focus id at the view itself keeps focus in place; NO_ID leaves the
        // default focus search.
        itemView.setNextFocusRightId(enableRightFocus? itemView.getId() : View.NO_ID);
        itemView.setNextFocusDownId(enableDownFocus? itemView.getId() : View.NO_ID);
    }

    protected View setViewAsSpanned(View itemView)
    {
        // Full-span params make the wrapped header stretch across every column of the staggered
        // grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
            new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        UIComponent uiParent = new UIComponent(m_context);

        layoutParams.setFullSpan(true);
        uiParent.setLayoutParams(layoutParams);
        uiParent.addView(itemView);

        return uiParent;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position)
    {
        int itemType = getItemViewType(position);

        // Header rows are not rebound here; their content is set on the views directly.
        if(itemType != ItemType.DETAILS && itemType != ItemType.MENU)
            m_adapter.onBindViewHolder(holder, position - m_itemIndexOffset);

        setupFocus(holder.itemView, position);

    }
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        SimpleViewHolder holder;

        switch(viewType) {
            case ItemType.DETAILS:
                holder = new SimpleViewHolder(setViewAsSpanned(m_uiDetails));
                // The holder wraps the single shared details view, so it is kept from being
                // recycled for another position.
                holder.setIsRecyclable(false);
                break;

            case ItemType.MENU:
                holder = new SimpleViewHolder(setViewAsSpanned(m_uiMenu));
                holder.setIsRecyclable(false);
                break;

            default:
                // The child gets its own view type back, which relies on m_adapter still being the
                // child that produced that type in getItemViewType.
                holder = m_adapter.onCreateViewHolder(parent, viewType - m_itemTypeOffset);
                break;
        }

        return holder;
    }
}

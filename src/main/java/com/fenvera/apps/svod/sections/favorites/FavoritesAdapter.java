/*
 * Feeds a grid of favorite movies and shows to a RecyclerView-style list, choosing a movie or show
 * item view for each entry by whether it is a Title. Each created item is given the adapter's two
 * shared consumer wrappers, so clicks and trash-panel removals reach whatever consumers were last
 * set. Binding also sets right-arrow focus so that it cannot leave the end of a row.
 */
package com.fenvera.apps.svod.sections.favorites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.apps.svod.sections.favorites.items.AbstractUIFavoriteItem;
import com.fenvera.apps.svod.sections.favorites.items.UIMovieItem;
import com.fenvera.apps.svod.sections.favorites.items.UIShowItem;
import com.fenvera.data.IContent;
import com.fenvera.data.ILikable;
import com.fenvera.data.Title;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

public class FavoritesAdapter extends ArrayListRecycleViewAdapter<ILikable>
{
    /**
     * One wrapper instance is handed to every item view, and the setters only replace its consumer
     * field, so items that already exist need not be rebuilt when a consumer changes.
     */
    protected NestedConsumer<IContent>      m_contentConsumer =
            new NestedConsumer<>();

    protected NestedConsumer<ILikable> m_likableConsumer =
            new NestedConsumer<>();

    protected int m_numOfColumns;

    public FavoritesAdapter( Context context )
    {
        super( context );

        // The column count comes from resources and must be nonzero, because onBindViewHolder
        // takes the position modulo it.
        m_numOfColumns = ResourceUtil.getInteger( R.integer.content_list_columns, context );
    }

    public void setContentConsumer( Consumer<IContent> consumer ) {
        m_contentConsumer.consumer = consumer;
    }

    public void setLikableConsumer( Consumer<ILikable> consumer ) {
        m_likableConsumer.consumer = consumer;
    }
    @Override
    public ILikable remove( int i) {

        ILikable removedFavorite;

        // Only the removal itself is done under the lock; the change notification below happens
        // outside it.
        synchronized (m_syncLock) {
            removedFavorite =  m_items.remove( i );
        }

        // Nothing is reported when no item was removed or when change notification is turned off.
        if (removedFavorite != null && m_notifyOnChange ) notifyItemRemoved( i );

        return removedFavorite;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType( int position ) {

        Object item = m_items.get(position);

        // Anything that is not a Title, including null, is treated as a show.
        return ( item instanceof Title )? ItemType.MOVIE: ItemType.SHOW;
    }

    @Override
    public void onBindViewHolder( SimpleViewHolder holder, int position )
    {
        View itemView = holder.itemView;
        // the last item of a row keeps focus when moving right
        int itemId    = ( ( position + 1 ) % m_numOfColumns == 0 ) ? itemView.getId(): View.NO_ID;

        // With 4 columns, position 3 gives (3+1)%4 == 0, so right-focus points at the item itself.
        // Position 4 gives 1 and keeps NO_ID, so the default focus search applies.
        itemView.setNextFocusRightId( itemId );

        ( ( AbstractUIContentItem ) itemView ).setData( m_items.get( position ) );

    }

    @Override
    public SimpleViewHolder onCreateViewHolder( ViewGroup parent, int type )
    {
        AbstractUIFavoriteItem uiItem;

        // Every type other than SHOW gets a movie item, which matches getItemViewType returning
        // MOVIE only for Title entries.
        if ( type != ItemType.SHOW ) uiItem = new UIMovieItem( m_context );
        else                         uiItem = new UIShowItem( m_context );

        uiItem.setContentConsumer( m_contentConsumer );
        uiItem.setLikableConsumer( m_likableConsumer );

        return new SimpleViewHolder( uiItem );
    }

    private static class ItemType
    {
        static final int SHOW    = 2;
        static final int MOVIE   = 1;

    }
}

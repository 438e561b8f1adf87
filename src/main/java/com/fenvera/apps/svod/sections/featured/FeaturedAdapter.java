/*
 * Supplies the rows of the featured list. setData flattens FeaturedData into rows: one wrapper row
 * for the whole promo list, added only when promos exist, then one row per playlist.
 * getItemViewType tells rows apart by wrapper class, onCreateViewHolder builds a promo view or a
 * playlist view for that type, and onBindViewHolder hands the wrapped data to it. Both view kinds
 * hold the same NestedConsumer, so replacing its consumer through setContentConsumer reaches views
 * that already exist.
 */
package com.fenvera.apps.svod.sections.featured;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvera.apps.svod.sections.featured.data.FeaturedData;
import com.fenvera.apps.svod.sections.featured.playlists.UIPlaylist;
import com.fenvera.apps.svod.sections.featured.promos.UIPromo;
import com.fenvera.data.Collection;
import com.fenvera.data.IContent;
import com.fenvera.data.Promo;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

import java.util.ArrayList;

public class FeaturedAdapter extends ArrayListRecycleViewAdapter<Object>
{
    /**
     * Wraps the full promo list so that it takes a single row and its class marks the row as
     * FEATURED.
     */
    private class Featured
    {
        public ArrayList<Promo> data;

        public Featured(ArrayList<Promo> data)
        {
            this.data = data;
        }
    }

    private class Playlist
    {
        public Collection data;

        public Playlist(Collection data)
        {
            this.data = data;
        }
    }

    /**
     * View type ids returned by getItemViewType. UNKNOWN covers any item that is neither wrapper.
     */
    private class ItemType
    {
        final static int FEATURED = 0;
        final static int PLAYLIST = 1;
        final static int UNKNOWN = 2;
    }

    protected NestedConsumer<IContent> m_contentConsumer;
    protected Consumer<Promo> m_promoConsumer;

    public FeaturedAdapter(Context context)
    {
        super(context);

        m_contentConsumer = new NestedConsumer<>();
        // Promo clicks are bound to the same NestedConsumer as playlist content, so both row kinds
        // report picks to one place.
        m_promoConsumer = m_contentConsumer::accept;
    }

    protected UIPromo getFeaturedView()
    {
        UIPromo view = new UIPromo(m_context);
        view.setPromoConsumer(m_promoConsumer);

        return view;
    }

    @Override
    public int getItemViewType(int position)
    {
        Object item = m_items.get(position);

        if(item instanceof Featured)
            return ItemType.FEATURED;
        else if(item instanceof Playlist)
            return ItemType.PLAYLIST;
        else
            return ItemType.UNKNOWN;
    }

    protected UIPlaylist getPlaylistView()
    {
        UIPlaylist view = new UIPlaylist(m_context);
        view.setContentConsumer(m_contentConsumer);

        return view;
    }

    public void setContentConsumer(Consumer<IContent> consumer)
    {
        // Only the field on the shared NestedConsumer changes, so no view needs to be rebuilt.
        m_contentConsumer.consumer = consumer;
    }

    public void setData(FeaturedData data)
    {
        // Rows are rebuilt from scratch. With 3 promos and 2 playlists this gives 3 rows: one
        // Featured row and then two Playlist rows. Null or empty promos leave no Featured row, so
        // the first playlist sits at position 0.
        m_items.clear();

        if(data.promos != null && data.promos.size() > 0)
            m_items.add(new Featured(data.promos));

        if(data.playlists != null && data.playlists.size() > 0)
        {
            for(Collection playlist : data.playlists)
                m_items.add(new Playlist(playlist));
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position)
    {
        // Rows of UNKNOWN type are left unbound.
        switch(getItemViewType(position))
        {
            case ItemType.FEATURED:
                ((UIPromo)holder.itemView).setData(((Featured)m_items.get(position)).data);
                break;
            case ItemType.PLAYLIST:
                ((UIPlaylist)holder.itemView).setData(((Playlist)m_items.get(position)).data);
                break;
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch(viewType)
        {
            case ItemType.FEATURED:
                return new SimpleViewHolder(getFeaturedView());
            case ItemType.PLAYLIST:
                return new SimpleViewHolder(getPlaylistView());
            default:
                return null;
        }
    }
}

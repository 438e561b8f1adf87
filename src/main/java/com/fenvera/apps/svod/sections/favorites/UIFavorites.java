/*
 * Wraps the favorites grid view. It inflates the list layout, attaches a FavoritesAdapter to it,
 * and passes data, consumers and removals through to that adapter. The consumer setters and
 * setData use the adapter without a null check, so init must have run before they are called.
 */
package com.fenvera.apps.svod.sections.favorites;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.data.IContent;
import com.fenvera.data.ILikable;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIFavorites extends UIComponent
{
    protected FavoritesAdapter          m_adapter;
    protected UIList                    m_uiList;

    public UIFavorites( Context context )
    {
        super( context );
    }

    public UIFavorites(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIFavorites(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        setContentView( R.layout.favorites_list );

        // The adapter is created only here, so it is null until init runs; hasItems and remove
        // check for that.
        m_adapter = new FavoritesAdapter( getContext() );

        m_uiList = findViewById( R.id.listview );
        m_uiList.setAdapter( m_adapter );
        m_uiList.setInitialFocusIsFirstItem( true );
    }

    public void setContentConsumer( Consumer<IContent> consumer ) {
        m_adapter.setContentConsumer( consumer );
    }

    public void setData( ArrayList<ILikable> data )
    {
        m_adapter.setData( data );

        m_uiList.requestChildFocus(0);
    }

    public boolean hasItems() {
        // Reports false when there is no adapter yet or it holds no items; the controller uses
        // this to decide when to show the empty message.
        return m_adapter != null && m_adapter.getItems().size() > 0;
    }

    public void  setLikableConsumer( Consumer<ILikable> consumer)
    {
        m_adapter.setLikableConsumer( consumer );
    }

    public void remove( ILikable likableItem )
    {
        if ( m_adapter != null ) m_adapter.remove( likableItem );
    }

    /**
     * Returns the list's result, so the controller can report whether back was consumed.
     */
    public boolean reset() {
        return m_uiList.reset();
    }
}

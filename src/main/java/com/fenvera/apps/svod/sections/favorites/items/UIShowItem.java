/*
 * Show tile for the favorites grid: it inflates the show item layout and loads the collection's
 * poster image.
 */
package com.fenvera.apps.svod.sections.favorites.items;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Collection;

public class UIShowItem extends AbstractUIFavoriteItem {

    public UIShowItem(Context context) {
        super(context);
    }

    public UIShowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIShowItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void createContent() {
        setContentView( R.layout.favorites_show_item );
    }

    @Override
    protected void drawData()
    {
        // The adapter uses this view for every non-Title entry, so the cast requires those entries
        // to be Collection instances.
        String imageURL = ((Collection) m_data).getImageURL("poster");
        m_uiImage.setURL(imageURL);
    }
}

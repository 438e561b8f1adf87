/*
 * Movie tile for the favorites grid: it inflates the movie item layout and loads the title's
 * poster image.
 */
package com.fenvera.apps.svod.sections.favorites.items;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;

public class UIMovieItem extends AbstractUIFavoriteItem {

    public UIMovieItem(Context context) {
        super(context);
    }

    public UIMovieItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIMovieItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void createContent() {
        setContentView( R.layout.favorites_movie_item );
    }

    @Override
    protected void drawData()
    {
        // The adapter creates this view only for Title entries, and this cast relies on that.
        String imageURL = ((Title) m_data).getImageURL("poster");
        m_uiImage.setURL(imageURL);
    }

}

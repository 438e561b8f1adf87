/*
 * Movie history row. It inflates the movie layout and, on top of the base image and progress,
 * shows the title's poster image and its plain title text.
 */
package com.fenvera.apps.svod.sections.history.items;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;

public class UIMovieItem extends AbstractUIHistoryItem
{
    public UIMovieItem(Context context) {
        super(context);
    }

    public UIMovieItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIMovieItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Title title) {
        // Calling super first stores the Title and updates the image and progress before the
        // movie-specific fields are filled.
        super.setData(title);

        m_uiPoster.setURL(title.getImageURL("poster"));

        m_uiTitleTxt.setText(title.title);
    }

    @Override
    protected void createContent() {
        setContentView(R.layout.history_movie_item);
    }
}

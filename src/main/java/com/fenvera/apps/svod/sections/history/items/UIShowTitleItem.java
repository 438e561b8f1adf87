/*
 * Episode history row. It inflates the show layout and fills the title text with a season and
 * episode label, alongside the poster image.
 */
package com.fenvera.apps.svod.sections.history.items;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;

public class UIShowTitleItem extends AbstractUIHistoryItem
{

    public UIShowTitleItem(Context context) {
        super(context);
    }

    public UIShowTitleItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIShowTitleItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Title title) {
        super.setData(title);

        // For example, season 2, episode 5 and title "Pilot" give "Sn 2 Ep 5: Pilot". The numbers
        // are concatenated as they are, with no padding.
        String titleString = "Sn " + title.seasonNumber + " Ep " + title.episodeNumber + ": " + title.title;
        m_uiTitleTxt.setText(titleString);

        m_uiPoster.setURL(title.getImageURL("poster"));
    }

    @Override
    protected void createContent() {
        setContentView(R.layout.history_show_item);
    }
}

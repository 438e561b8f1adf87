/*
 * Header row that labels a group of episodes by season.
 */
package com.fenvera.apps.svod.sections.common.content.list.episodes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Season;
import com.jalsator.widget.UIComponent;

public class UISeasonHeader extends UIComponent
{
    protected TextView m_uiTitleTxt;

    public UISeasonHeader(Context context)
    {
        super(context);
    }

    public UISeasonHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UISeasonHeader(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Season season)
    {
        // A season number of -1 gets the "MISCELLANEOUS" label, and any other number, such as 3,
        // gives "SEASON 3".
        m_uiTitleTxt.setText(season.number != -1 ? "SEASON " + season.number : "MISCELLANEOUS");
    }

    protected void init()
    {
        super.init();

        setContentView(R.layout.show_content_episodes_season_item);

        // The text view only exists after this lookup, so setData must not run before init.
        m_uiTitleTxt = findViewById(R.id.title_txt);
    }
}

/*
 * Episode row showing the episode number, its title and a watched-progress bar.
 */
package com.fenvera.apps.svod.sections.common.content.list.episodes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;

public class UIEpisodeItem extends AbstractUIContentItem
{
    protected TextView m_uiEpisodeTxt;
    protected TextView m_uiTitleTxt;
    protected ProgressBar m_uiProgress;

    public UIEpisodeItem(Context context) 
    { 
        super(context);
    }

    public UIEpisodeItem(Context context, AttributeSet attrs) 
    { 
        super(context, attrs);
    }

    public UIEpisodeItem(Context context, AttributeSet attrs, int defStyleAttr) 
    { 
        super(context, attrs, defStyleAttr); 
    }

    @Override
    public void setData(IContent data)
    {
        // Any non-Title data fails at this cast. Unlike the base setData, this one redraws even
        // when the same object is bound again, so progress changes show on refresh.
        Title title = (Title)data;

        m_data = data;

        // Concatenating with "" passes a String, because passing the int would make setText treat
        // it as a resource id.
        m_uiEpisodeTxt.setText("" + title.episodeNumber);
        m_uiTitleTxt.setText(title.title);

        int progress = 0;

        if (title.duration > 0 && title.lastProgressTime > 0)
        {
            // The percentage is truncated toward zero. 1800 of 3600 gives 50, while 30 of 7200
            // gives 0 and so hides the bar.
            progress = (int)((title.lastProgressTime / (double)title.duration) * 100);
        }

        m_uiProgress.setVisibility(progress == 0 ? INVISIBLE : VISIBLE);
        m_uiProgress.setProgress(progress);
    }

    protected void init()
    {
        super.init();

        setContentView(R.layout.show_content_episodes_item);

        m_uiEpisodeTxt = findViewById(R.id.episodeTxt);
        m_uiTitleTxt = findViewById(R.id.title_txt);
        m_uiProgress = findViewById(R.id.progress);
    }
}

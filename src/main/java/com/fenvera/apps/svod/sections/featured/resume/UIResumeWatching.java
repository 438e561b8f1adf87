/*
 * Shows a resume-watching banner whose label names a title, or a playlist with season and episode
 * numbers, and whose buttons hide the banner or pass the stored title on. The label and buttons
 * are looked up in init, so setData relies on init having run before it is called. The title that
 * setData stores is the one the watch button later hands to the consumer given to
 * setTitleConsumer.
 */
package com.fenvera.apps.svod.sections.featured.resume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Collection;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIResumeWatching extends UIComponent {

    protected TextView m_uiLabelTxt;
    protected View m_uiCloseBtn;
    protected View m_uiWatchBtn;

    protected Title m_title;
    protected Consumer<Title> m_titleConsumer;

    public UIResumeWatching(Context context) {
        super(context);
    }

    public UIResumeWatching(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIResumeWatching(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Title title, Collection playlist) {

        // The check compares object identity, so passing the same Title again leaves the label
        // untouched even when a different playlist is passed.
        if (title != m_title) {

            m_title = title;

            if (playlist == null) {
                m_uiLabelTxt.setText(title.title.toUpperCase());
            } else {
                // For a playlist titled "Drama" with season 2 and episode 5 this gives "DRAMA SN2
                // EP5".
                m_uiLabelTxt.setText(playlist.title.toUpperCase() + " SN" + title.seasonNumber + " EP" + title.episodeNumber);
            }
        }
    }

    public void setTitleConsumer(Consumer<Title> titleConsumer) {
        m_titleConsumer = titleConsumer;
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.featured_resume_watching);

        m_uiCloseBtn = findViewById(R.id.closeBtn);
        // Closing only hides the banner; m_title and the consumer are kept.
        m_uiCloseBtn.setOnClickListener( (v) -> setVisibility(View.GONE));

        m_uiLabelTxt = findViewById(R.id.labelTxt);
        m_uiLabelTxt.setSelected(true); //for marquee text to work

        m_uiWatchBtn = findViewById(R.id.play_btn);
        m_uiWatchBtn.setOnClickListener( (v) ->
        {
            onWatchClicked();
        });
    }

    /**
     * Nothing happens without a consumer, and m_title is still null if setData was never called.
     */
    protected void onWatchClicked() {

        if (m_titleConsumer != null) {
            m_titleConsumer.accept(m_title);
        }

    }

}

/*
 * Base view for one watch-history row. Each subclass inflates its own layout in createContent.
 * init then finds the shared image, poster, title and progress views by id, and wires a click that
 * passes the current Title to the registered consumer. setData stores the Title, loads its "play"
 * image and shows watch progress as a percentage, and subclasses extend it to fill the poster and
 * title. setData relies on the views found in init, so it must not run before init.
 */
package com.fenvera.apps.svod.sections.history.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.AbstractUIFocusableComponent;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIRemoteImage;

public abstract class AbstractUIHistoryItem extends AbstractUIFocusableComponent
{
    protected Title m_data;
    protected UIRemoteImage m_uiImage;
    protected UIRemoteImage m_uiPoster;
    protected TextView m_uiTitleTxt;
    protected ProgressBar m_uiProgress;
    protected Consumer<Title> m_titleConsumer;

    public AbstractUIHistoryItem(Context context) {
        super(context);
    }

    public AbstractUIHistoryItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractUIHistoryItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Title title) {
        m_data = title;

        m_uiImage.setURL(title.getImageURL("play"));

        // Progress is a whole percent truncated toward zero. For example, lastProgressTime 90 of
        // duration 3600 gives 2.5, then 2. A non-positive duration or progress yields 0, which
        // also keeps a zero duration out of the division.
        int progressValue = (title.duration > 0 && title.lastProgressTime > 0)
                ? (int) (((double) title.lastProgressTime / (double) title.duration) * 100) : 0;
        // Zero hides the bar, and that includes anything under one percent. INVISIBLE keeps the
        // bar's layout space, so rows keep the same height.
        m_uiProgress.setVisibility(progressValue == 0 ? View.INVISIBLE : View.VISIBLE);
        m_uiProgress.setProgress(progressValue);
    }

    public void setTitleConsumer(Consumer<Title> consumer) {
        m_titleConsumer = consumer;
    }

    @Override
    protected void init() {
        super.init();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This must precede the findViewById calls below, because those ids exist only in the
        // subclass's layout.
        createContent();

        m_uiImage = findViewById(R.id.image);
        m_uiPoster = findViewById(R.id.poster);
        m_uiTitleTxt = findViewById(R.id.title_text);
        m_uiProgress = findViewById(R.id.progress);

        // The listener reads m_data and m_titleConsumer at click time, so either may be set after
        // init. A click before both are set does nothing.
        setOnClickListener(view -> {
            if (m_titleConsumer != null && m_data != null) m_titleConsumer.accept(m_data);
        });
    }

    /**
     * The layout set here must contain the image, poster, title_text and progress ids, or the
     * matching fields stay null.
     */
    protected abstract void createContent();
}

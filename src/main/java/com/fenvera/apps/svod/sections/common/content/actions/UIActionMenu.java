/*
 * Holds the content action buttons (play, restart, poster and like), decides which are shown for a
 * title, and sets the order in which a FocusListManager steps through them. onFinishInflate builds
 * the focus manager and looks up the buttons, so setData and setupFocus must not be called before
 * inflation ends. setData picks visibility and the play label from the title's type and saved
 * progress, then rebuilds the focus list from the visible buttons. setLiked only touches the like
 * button, which stays in the focus list in every case.
 */
package com.fenvera.apps.svod.sections.common.content.actions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;
import com.fenvera.data.constants.ContentType;
import com.jalsator.layout.Orientation;
import com.jalsator.widget.FocusListManager;

public class UIActionMenu extends LinearLayout
{	
	// Properties
	protected FocusListManager m_focusMgr;
	
	// Views
    protected UIActionButton m_uiLikeBtn;
	protected UIActionButton m_uiPlayBtn;
    protected UIActionButton m_uiPosterBtn;
    protected UIActionButton m_uiRestartBtn;
	
	public UIActionMenu(Context context) 
	{ 
		super(context, null, 0);
	}
    
	public UIActionMenu(Context context, AttributeSet attrs) 
	{ 
		super(context, attrs, 0);
	}
    
	public UIActionMenu(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

    public void setData(Title title)
    {
        // A null title hides every button except like, which leaves like as the only focus target.
        if (title == null)
        {
            m_uiPlayBtn.setVisibility(GONE);
            m_uiPosterBtn.setVisibility(GONE);
            m_uiRestartBtn.setVisibility(GONE);
        }
        else
        {
            final Resources resources = m_uiPlayBtn.getContext().getResources();
            final boolean isFilm = title.contentType == ContentType.MOVIE;
            final boolean isEpisode = title.contentType == ContentType.EPISODE;

            m_uiPlayBtn.setVisibility(VISIBLE);
            m_uiPosterBtn.setVisibility(isFilm ? VISIBLE : GONE);

            // Resume is offered only when both progress and duration are positive. For season 2,
            // episode 5, the label becomes the resume string followed by " S2: Ep5".
            if (title.lastProgressTime > 0 && title.duration > 0)
            {
                String str = resources.getString(R.string.content_action_resume);

                if (isEpisode)
                {
                    str += " S" + title.seasonNumber + ": Ep" + title.episodeNumber;
                }

                m_uiPlayBtn.setText(str);
                m_uiRestartBtn.setVisibility(VISIBLE);
            }
            else
            {
                m_uiPlayBtn.setText(R.string.content_action_play);
                m_uiRestartBtn.setVisibility(GONE);
            }
        }

        setupFocus();
    }

    public void setLiked(boolean liked)
    {
        m_uiLikeBtn.setSelected(liked);
        m_uiLikeBtn.setText(liked ? R.string.content_action_favorites_remove : R.string.content_action_favorites_add);
    }

    protected void setupFocus()
    {
        // The list is rebuilt from scratch in the order play, restart, poster, like, skipping
        // hidden buttons, so focus order follows this sequence rather than the layout order.
        m_focusMgr.clear();

        if (m_uiPlayBtn.getVisibility() == VISIBLE)
        {
            m_focusMgr.add(m_uiPlayBtn);
        }

        if (m_uiRestartBtn.getVisibility() == VISIBLE)
        {
            m_focusMgr.add(m_uiRestartBtn);
        }

        if (m_uiPosterBtn.getVisibility() == VISIBLE)
        {
            m_focusMgr.add(m_uiPosterBtn);
        }

        m_focusMgr.add(m_uiLikeBtn);
    }

//  Initialization
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        m_focusMgr = new FocusListManager(this)
                .setItemsClickable(true)
                .setLockBounds(false)
                .setOrientation(Orientation.VERTICAL);

        m_uiLikeBtn = findViewById(R.id.like_btn);
        m_uiPlayBtn = findViewById(R.id.play_btn);
        m_uiPosterBtn = findViewById(R.id.poster_btn);
        m_uiRestartBtn = findViewById(R.id.restart_btn);

        setNextFocusUpId(R.id.menu_btn);
        // Pointing down-focus at the menu itself keeps downward navigation from leaving it.
        setNextFocusDownId(getId());
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // The index resets on both gaining and losing focus, so re-entering the menu starts at the
        // first entry of the list.
        m_focusMgr.setIndex(0);
    }
}

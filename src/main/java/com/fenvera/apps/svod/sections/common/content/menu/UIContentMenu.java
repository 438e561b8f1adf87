/*
 * A horizontal tab bar that switches a content page between episodes, extras and related items.
 * setData reduces a collection or movie to its content type plus which of its lists are non-empty.
 * draw then rebuilds the visible buttons in an order that depends on whether the content is a
 * collection, picks a starting tab and refills the focus list. setContentType keeps at most one
 * button selected and disabled and reports each change through a consumer wrapper, which exists
 * from init on, so a listener can be set at any time.
 */
package com.fenvera.apps.svod.sections.common.content.menu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.collections.data.Collection;
import com.fenvera.apps.svod.sections.common.content.constants.ContentType;
import com.fenvera.apps.svod.sections.movies.data.Movie;
import com.jalsator.layout.Orientation;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.FocusListManager;
import com.jalsator.widget.UIComponent;

import java.util.HashMap;

public class UIContentMenu extends UIComponent
{
    protected FocusListManager m_focusMgr;
    protected NestedConsumer<ContentType> m_contentTypeConsumer;

    protected ViewGroup m_uiContainer;

    protected UIContentMenuItem m_uiEpisodeBtn;
    protected UIContentMenuItem m_uiExtrasBtn;
    protected UIContentMenuItem m_uiRelatedsBtn;

    /**
     * Maps each tab type to its button; filled once in init.
     */
    protected HashMap<ContentType, View> m_buttons;

    /**
     * The active tab; null until the first setContentType call.
     */
    protected ContentType m_contentType;
    protected View m_selectedView;

    /* CONSTRUCTOR */

    public UIContentMenu(Context context) { super(context); }
    public UIContentMenu(Context context, AttributeSet attributes) { super(context, attributes); }
    public UIContentMenu(Context context, AttributeSet attributes, int defaultStyle) { super(context, attributes, defaultStyle); }

    /* PUBLIC */

    public ContentType getContentType() { return m_contentType; }

    public void setContentType(ContentType contentType)
    {
        // Choosing the current tab again changes no view and does not notify the consumer.
        if(contentType == m_contentType)
            return;

        // The previous tab is deselected and re-enabled so it can be clicked again.
        if(m_selectedView != null)
        {
            m_selectedView.setSelected(false);
            m_selectedView.setEnabled(true);
        }

        m_contentType = contentType;
        // get returns null for a type with no button, such as null; then no button is marked, yet
        // the consumer is still told of the change.
        m_selectedView = m_buttons.get(contentType);

        if(m_selectedView != null)
        {
            m_selectedView.setSelected(true);
            // Disabled while active, so clicking the current tab again does nothing.
            m_selectedView.setEnabled(false);
        }

        m_contentTypeConsumer.accept(m_contentType);
    }

    public void setContentTypeConsumer(Consumer<ContentType> consumer) { m_contentTypeConsumer.consumer = consumer; }

    /**
     * Movies pass false for episodes, so the episodes button never shows for a movie.
     */
    public void setData(Collection collection) { draw(collection.show.contentType, collection.episodes.size() > 0, collection.extras.size() > 0, collection.relateds.size() > 0); }
    public void setData(Movie movie) { draw(movie.title.contentType, false, movie.extras.size() > 0, movie.relateds.size() > 0); }

    /* PROTECTED */

    protected void draw(com.fenvera.data.constants.ContentType contentType, boolean hasEpisodes, boolean hasExtras, boolean hasRelateds)
    {
        boolean isCollection;

        // This compares the data package's ContentType, which is a separate type from the menu's
        // tab ContentType.
        isCollection = contentType == com.fenvera.data.constants.ContentType.COLLECTION;
        // The buttons are reused across draws, and adding a view that already has a parent throws
        // IllegalStateException, so the container is emptied first.
        m_uiContainer.removeAllViews();

        //episodes

        if(hasEpisodes)
            m_uiContainer.addView(m_uiEpisodeBtn);

        //relateds & extras

        if(isCollection)
        {
            // Collections label this button with the collection text and place it before extras;
            // other content uses the relateds text and places it after extras.
            m_uiRelatedsBtn.setText(R.string.content_menu_collection);

            if(hasRelateds)
                m_uiContainer.addView(m_uiRelatedsBtn);

            if(hasExtras)
                m_uiContainer.addView(m_uiExtrasBtn);
        }

        else
        {
            m_uiRelatedsBtn.setText(R.string.content_menu_relateds);

            if(hasExtras)
                m_uiContainer.addView(m_uiExtrasBtn);

            if(hasRelateds)
                m_uiContainer.addView(m_uiRelatedsBtn);
        }

        //content type

        if(hasEpisodes)
            setContentType(ContentType.EPISODES);

        else if(isCollection)
        {
            // A collection starts on relateds if it has any, otherwise on extras; other content
            // prefers extras. Example: a movie with both lists opens on EXTRAS. If every list is
            // empty, no tab is chosen and the previous one stays current.
            if(hasRelateds)
                setContentType(ContentType.RELATEDS);

            else if(hasExtras)
                setContentType(ContentType.EXTRAS);
        }

        else
        {
            if(hasExtras)
                setContentType(ContentType.EXTRAS);

            else if(hasRelateds)
                setContentType(ContentType.RELATEDS);
        }

        //mgrs

        setupFocusManager(hasEpisodes, hasExtras, hasRelateds);
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.common_content_menu);

        //handlers

        m_contentTypeConsumer = new NestedConsumer<>();
        // One focus list for the whole menu, navigated horizontally with clickable items.
        m_focusMgr = new FocusListManager(this).setItemsClickable(true).setLockBounds(false).setOrientation(Orientation.HORIZONTAL);

        //views

        m_uiContainer = findViewById(R.id.btns);

        m_uiEpisodeBtn = findViewById(R.id.episode_btn);
        // Each button reports the fixed tab type it stands for.
        m_uiEpisodeBtn.setOnClickListener(btn -> onContentTypeClicked(btn, ContentType.EPISODES));

        m_uiExtrasBtn = findViewById(R.id.extras_btn);
        m_uiExtrasBtn.setOnClickListener(btn -> onContentTypeClicked(btn, ContentType.EXTRAS));

        m_uiRelatedsBtn = findViewById(R.id.relateds_btn);
        m_uiRelatedsBtn.setOnClickListener(btn -> onContentTypeClicked(btn, ContentType.RELATEDS));

        //state

        m_buttons = new HashMap<>();
        m_buttons.put(ContentType.EXTRAS, m_uiExtrasBtn);
        m_buttons.put(ContentType.EPISODES, m_uiEpisodeBtn);
        m_buttons.put(ContentType.RELATEDS, m_uiRelatedsBtn);

        //layout

        setNextFocusUpId(R.id.menu_btn);
    }

    protected void setupFocusManager(boolean hasEpisodes, boolean hasExtras, boolean hasRelateds)
    {
        // Cleared first so buttons from an earlier draw do not stay in the list.
        m_focusMgr.clear();

        // Buttons are added in the order episodes, extras, relateds, whatever order draw used in
        // the container.
        if(hasEpisodes)
            m_focusMgr.add(m_uiEpisodeBtn);

        if(hasExtras)
            m_focusMgr.add(m_uiExtrasBtn);

        if(hasRelateds)
            m_focusMgr.add(m_uiRelatedsBtn);
    }

    /* PROTECTED */

    protected void onContentTypeClicked(View view, ContentType contentType)
    {
        // Focus follows the clicked button before the tab switch is reported.
        m_focusMgr.setFocus(view);
        setContentType(contentType);
    }

    /* OVERRIDDEN */

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // On gaining focus, focus moves to the active tab; on losing it, that tab is marked
        // selected again so it still shows as the current one.
        if(m_selectedView != null)
        {
            if(gainFocus)
                m_focusMgr.setFocus(m_selectedView);

            else m_selectedView.setSelected(true);
        }
    }
}

/*
 * Hosts a show's details, content menu and content list. When the inflated layout has no details
 * view, the details and menu are built in code and placed as header rows inside the list's
 * adapter; otherwise the layout's own views are used and the adapter gets no headers. The menu's
 * content-type choice is wired to the adapter. List scroll deltas are summed and passed to the
 * scroll consumer, which UICollection uses on phones to fade its image.
 */
package com.fenvera.apps.svod.sections.collections.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.collections.data.Collection;
import com.fenvera.apps.svod.sections.collections.viewer.details.UICollectionDetails;
import com.fenvera.apps.svod.sections.common.content.menu.UIContentMenu;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UICollectionViewer extends UIComponent {

    // Child Views
    protected UIContentMenu m_uiMenu;
    protected UICollectionDetails m_uiDetails;
    protected RecyclerView m_uiList;

    // Adapters
    protected CollectionAdapter m_adapter;

    // Data
    protected Collection m_data;

    // Events
    protected Consumer<Integer> m_scrollConsumer;

    // State
    protected int m_scrollPos;


    // Constructor
    public UICollectionViewer(Context context) { super(context); }
    public UICollectionViewer(Context context, AttributeSet attrs) { super(context, attrs); }
    public UICollectionViewer(Context context, AttributeSet attrs, int defStyleAttr)
    { super(context, attrs, defStyleAttr); }


    // Getters & Setters
    public void setContentConsumer(Consumer<IContent> contentConsumer)
    { m_adapter.setContentConsumer(contentConsumer); }
    public void setData(Collection data)
    {
        m_data = data;

        m_adapter.setData(m_data);
        m_uiDetails.setData(data.show);
        m_uiMenu.setData(data);

        // With header rows in the adapter the count is at least 2, so the list stays visible;
        // without them it is hidden while the current type has no items or no type is chosen yet.
        m_uiList.setVisibility(m_adapter.getItemCount() > 0? View.VISIBLE : View.GONE);
    }
    public void setLikeAction(Action likeAction)
    { m_uiDetails.setLikeAction(likeAction); }
    public void setLiked(boolean liked)
    { m_uiDetails.setLiked(liked); }
    public void setRelatedConsumer(Consumer<IContent> relatedConsumer)
    { m_adapter.setRelatedConsumer(relatedConsumer); }
    public void setScrollConsumer(Consumer<Integer> scrollConsumer)
    { m_scrollConsumer = scrollConsumer; }
    public void setTitlePlayConsumer(Consumer<Title> playConsumer)
    { m_uiDetails.setTitlePlayConsumer(playConsumer); }
    public void setTitleRestartConsumer(Consumer<Title> restartConsumer)
    { m_uiDetails.setTitleRestartConsumer(restartConsumer); }

    // Public Methods
    public void refresh()
    { m_adapter.refresh(); }


    // Initialization
    @Override
    protected void init() {
        super.init();

        // Initialize layout
        Context context = getContext();
        setContentView(R.layout.show_viewer);

        // Create adapter and child views
        if(findViewById(R.id.details) == null) {
            // Created here and handed to the adapter, which shows them as its first two rows.
            m_uiDetails = new UICollectionDetails(context);
            m_uiMenu = new UIContentMenu(context);
            m_adapter = new CollectionAdapter(context, m_uiDetails, m_uiMenu);
        }
        else {
            m_uiDetails = findViewById(R.id.details);
            m_uiMenu = findViewById(R.id.content_menu);
            // The layout shows details and menu itself, so the adapter gets no header views and
            // its index offset is 0.
            m_adapter = new CollectionAdapter(context);
        }

        // Update components
        m_uiMenu.setContentTypeConsumer(m_adapter::setContentType);

        // Set RecyclerView's adapter
        m_uiList = findViewById(R.id.list);
        // Shows no child items until the menu reports a content type through the consumer set
        // above.
        m_uiList.setAdapter(m_adapter);
        m_uiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onScrollChanged(dy);
            }
        });
    }


    // Event Handlers
    protected void onScrollChanged(int dy)
    {
        // onScrolled gives only the change since the last call, so the running total since init is
        // kept here; e.g. scrolls of 30 and then -10 report 30 and then 20.
        m_scrollPos += dy;
        if(m_scrollConsumer != null) m_scrollConsumer.accept(m_scrollPos);
    }
}

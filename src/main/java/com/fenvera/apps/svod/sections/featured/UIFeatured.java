/*
 * Composite view for the featured screen. init inflates the layout, creates a FeaturedAdapter for
 * the list, and finds the resume-watching panel, which starts hidden. setData stores the data and
 * passes it to the adapter. refresh shows the panel with the stored lastViewed title, but not on
 * TV screens. The consumer setters forward to the adapter and the panel, which init assigns, so
 * they need init to have run.
 */
package com.fenvera.apps.svod.sections.featured;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.apps.svod.sections.featured.data.FeaturedData;
import com.fenvera.apps.svod.sections.featured.resume.UIResumeWatching;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIFeatured extends UIComponent
{
    protected FeaturedData m_data;

    protected FeaturedAdapter m_adapter;
    protected UIList m_uiList;
    protected UIResumeWatching m_uiResumeWatching;

    public UIFeatured(Context context)
    {
        super(context);
    }

    public UIFeatured(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UIFeatured(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setData(FeaturedData data)
    {
        m_data = data;

        m_adapter.setData(data);
    }

    public void setContentConsumer(Consumer<IContent> consumer)
    {
        m_adapter.setContentConsumer(consumer);
    }

    public void setTitleViewConsumer(Consumer<Title> consumer)
    {
        m_uiResumeWatching.setTitleConsumer(consumer);
    }

    public void refresh()
    {
        // Needs stored data with a lastViewed entry and a screen type other than TV. Once shown,
        // the panel is never hidden again by this method.
        if(m_data != null && m_data.lastViewed != null && ScreenUtil.getScreenType(getContext()) != ScreenType.TV)
        {
            m_uiResumeWatching.setData(m_data.lastViewed, null);
            m_uiResumeWatching.setVisibility(View.VISIBLE);
        }
    }

    public boolean reset()
    {
        // Passes through the list's reset result, which the controller returns from back.
        return m_uiList.reset();
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.featured_view);

        m_adapter = new FeaturedAdapter(getContext());

        m_uiResumeWatching = findViewById(R.id.resume);
        m_uiResumeWatching.setVisibility(View.GONE);

        m_uiList = findViewById(R.id.list);
        m_uiList.setAdapter(m_adapter);
    }
}

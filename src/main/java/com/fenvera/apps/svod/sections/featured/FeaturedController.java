/*
 * Fragment for the featured screen. onCreate injects the data service, router and tracker.
 * onCreateView builds the view tree on the first call and returns the same tree later. Every
 * onResume calls loadData, which shows a loading status and either fetches the data or, once data
 * is held, asks the service to refresh it. Results go to setData and failures go to showError,
 * which records an error track and offers a retry that calls loadData again. The m_processing flag
 * keeps loads from overlapping.
 */
package com.fenvera.apps.svod.sections.featured;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.ErrorTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.featured.data.FeaturedData;
import com.fenvera.apps.svod.sections.featured.services.GetFeaturedService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.interfaces.IBackable;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class FeaturedController extends BaseFragment implements IBackable
{
    @Inject protected GetFeaturedService m_dataService;
    @Inject protected ContentRouter m_router;
    @Inject protected TrackingManager m_trackingMgr;

    protected UIComponent m_uiContainer;
    protected UIComponent m_uiView;
    protected UIStatus m_uiStatus;
    protected UIFeatured m_UIFeatured;

    protected FeaturedData m_data;

    /**
     * Set when a load starts and cleared by setData or showError.
     */
    protected boolean m_processing;

    public static FeaturedController newInstance()
    {
        return new FeaturedController();
    }

    protected void setData(FeaturedData data)
    {
        m_processing = false;
        m_uiStatus.remove();
        m_uiContainer.addView(m_UIFeatured);

        // Only the first result fills the list. Later results can only trigger the resume-watching
        // refresh below.
        if(m_data == null)
        {
            m_data = data;
            m_UIFeatured.setData(data);
        }

        if(data.lastViewed != null)
            m_UIFeatured.refresh();
    }

    @Override
    public boolean back()
    {
        return m_UIFeatured.reset();
    }

    protected void loadData()
    {
        // Drops a call that comes while a load is still pending, for example a resume during a
        // fetch.
        if(m_processing)
            return;

        m_processing = true;

        m_uiContainer.addView(m_uiStatus.showLoading());

        if(m_data == null)
        {
            m_dataService.get()
                    .subscribe( this::setData, this::showError);
        }
        else
        {
            m_dataService.refresh(m_data)
                    .subscribe( this::setData, this::showError);
        }
    }

    protected void showError(Throwable err)
    {
        m_trackingMgr.track(new ErrorTrack("featured_getdata", err));

        // The flag must be cleared before the retry is offered, or the retry callback would return
        // early from loadData.
        m_processing = false;

        m_uiStatus.showError(R.string.featured_error, this::loadData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Injection.inject(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views are built once and kept across calls, so the UIFeatured and the data bound to it
        // survive.
        if(m_uiView == null)
        {
            Context context = getContext();

            m_uiView = (UIComponent)inflater.inflate(R.layout.featured, null, false);

            m_UIFeatured = new UIFeatured(context);
            m_UIFeatured.setContentConsumer(content -> m_router.routeContent(content));
            // A title picked from the resume-watching panel is routed as a video under the browse
            // section's "/resume" route.
            m_UIFeatured.setTitleViewConsumer(title -> m_router.routeVideo(title, Section.BROWSE.route + "/resume"));

            m_uiStatus = new UIStatus(context);
            m_uiStatus.setBackgroundColor(Color.BLACK);

            m_uiContainer = m_uiView.findViewById(R.id.content);
        }

        return m_uiView.remove();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        loadData();
    }
}

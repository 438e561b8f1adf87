package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.featured.FeaturedController;
import com.jalsator.widget.UIFragmentStack;

public class FeaturedRouteHandler extends AbstractRouteHandler
{
    public FeaturedRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        UIFragmentStack navigator = m_contentNavigator;
        if (navigator.length() == 0)
            navigator.add(FeaturedController.newInstance());
        else if (navigator.length() > 1)
            navigator.remove(1);

        navigator.to(0);

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.FEATURED);

        m_trackingMgr.track(new PageViewedTrack(Section.FEATURED.route));
    }
}

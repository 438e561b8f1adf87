/*
 * Routes to search. A SearchController is opened through openContentSection only when one is not
 * already on top above the root. Then it closes the drawer, marks SEARCH in the menu and records a
 * SEARCH page view.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.search.SearchController;

public class SearchRouteHandler extends AbstractRouteHandler
{
    public SearchRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        if (!isContentSectionOpen(SearchController.class))
            openContentSection(SearchController.newInstance());

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.SEARCH);

        m_trackingMgr.track(new PageViewedTrack(Section.SEARCH.route));
    }
}

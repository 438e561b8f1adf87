/*
 * Routes to browse. A new BrowseController is opened only if one is not already on top above the
 * root. Then it closes the drawer, marks BROWSE in the menu and records a page view for its route.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.browse.BrowseController;

public class BrowseRouteHandler extends AbstractRouteHandler
{
    public BrowseRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        // The check means a repeated route reuses the fragment on screen; the later steps still
        // run each time.
        if (!isContentSectionOpen(BrowseController.class))
            openContentSection(BrowseController.newInstance());

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.BROWSE);

        m_trackingMgr.track(new PageViewedTrack(Section.BROWSE.route));
    }
}

/*
 * Routes to history. A HistoryController is opened through openContentSection unless one is
 * already on top above the root. Then it closes the drawer, marks HISTORY in the menu and records
 * a HISTORY page view.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.history.HistoryController;

public class HistoryRouteHandler extends AbstractRouteHandler
{
    public HistoryRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        if (!isContentSectionOpen(HistoryController.class))
            openContentSection(HistoryController.newInstance());

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.HISTORY);

        m_trackingMgr.track(new PageViewedTrack(Section.HISTORY.route));
    }
}

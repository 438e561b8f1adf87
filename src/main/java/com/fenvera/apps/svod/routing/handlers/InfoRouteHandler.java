/*
 * Routes to info. A new InfoController is opened only when one is not already the top section
 * above the root. Then it closes the drawer, marks INFO in the menu and records an INFO page view.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.info.InfoController;

public class InfoRouteHandler extends AbstractRouteHandler
{
    public InfoRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        if (!isContentSectionOpen(InfoController.class))
            openContentSection(InfoController.newInstance());

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.INFO);

        m_trackingMgr.track(new PageViewedTrack(Section.INFO.route));
    }
}

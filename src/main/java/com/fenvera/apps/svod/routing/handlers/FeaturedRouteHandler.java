/*
 * Returns to the featured root. The stack is brought to the root alone and shown at index 0. Then
 * it closes the drawer, marks FEATURED in the menu and records a page view.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.featured.FeaturedController;

public class FeaturedRouteHandler extends AbstractRouteHandler
{
    public FeaturedRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        // Empty stack: the root is seeded. More than one entry: remove(1) trims what sits above
        // it. Exactly one entry: nothing changes, because that entry is taken to be the root.
        if (m_contentNavigator.length() == 0)
            m_contentNavigator.add(FeaturedController.newInstance());
        else if (m_contentNavigator.length() > 1)
            m_contentNavigator.remove(1);

        // Showing index 0 in every case keeps the root on screen, even when nothing was added or
        // removed.
        m_contentNavigator.to(0);

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.FEATURED);

        m_trackingMgr.track(new PageViewedTrack(Section.FEATURED.route));
    }
}

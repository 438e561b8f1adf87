/*
 * Routes to the profile. A ProfileController is opened through openContentSection unless one is
 * already on top above the root. Then it closes the drawer, marks PROFILE in the menu and records
 * a PROFILE page view.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.profile.ProfileController;

public class ProfileRouteHandler extends AbstractRouteHandler
{
    public ProfileRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        if (!isContentSectionOpen(ProfileController.class))
            openContentSection(ProfileController.newInstance());

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.PROFILE);

        m_trackingMgr.track(new PageViewedTrack(Section.PROFILE.route));
    }
}

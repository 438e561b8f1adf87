/*
 * Routes to favorites. A new FavoritesController is opened through openContentSection only when
 * one is not already on top above the root. Then it closes the drawer, marks FAVORITES in the menu
 * and records a FAVORITES page view.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.favorites.FavoritesController;

public class FavoritesRouteHandler extends AbstractRouteHandler
{
    public FavoritesRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        if (!isContentSectionOpen(FavoritesController.class))
            openContentSection(FavoritesController.newInstance());

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.FAVORITES);

        m_trackingMgr.track(new PageViewedTrack(Section.FAVORITES.route));
    }
}

/*
 * Routes to a show. If a CollectionController is on top with another show, a new one is opened in
 * its place. If none is on top, one is pushed over the current stack. In both cases the drawer is
 * closed and a page view that includes the show ID is recorded.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.collections.CollectionController;
import com.fenvera.apps.svod.sections.collections.CollectionParams;

public class ShowRouteHandler extends AbstractRouteHandler
{
    public ShowRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        CollectionParams params = new CollectionParams(data);

        if (isContentSectionOpen(CollectionController.class))
        {
            CollectionController currentSection = getContentSection();
            CollectionParams currentParams = currentSection.getParams();

            // Null current params count as a different show. With the same ID nothing is opened,
            // but the drawer and tracking steps still run.
            if (currentParams == null || !params.getShowID().equals(currentParams.getShowID()))
            {
                openContentSection(CollectionController.newInstance(params));
            }
        }
        else
        {
            // addContent pushes over what is on screen, while the branch above swaps through
            // openContentSection.
            addContent(CollectionController.newInstance(params));
        }

        m_uiInterfaceManager.closeDrawer();

        // The route is the collections route, a slash and the show ID. For example, "collections"
        // and "42" give "collections/42".
        m_trackingMgr.track(new PageViewedTrack(Section.COLLECTIONS.route + "/" + params.getShowID()));
    }
}

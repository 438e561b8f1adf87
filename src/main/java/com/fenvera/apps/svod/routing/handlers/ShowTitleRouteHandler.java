/*
 * Routes to a title within a show. On phones a TitleController is pushed every time. On other
 * screens the title is shown inside a CollectionController, which is reused when it already holds
 * the same show ID and opened fresh when it does not.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.sections.collections.CollectionController;
import com.fenvera.apps.svod.sections.collections.CollectionParams;
import com.fenvera.apps.svod.sections.title.TitleController;
import com.fenvera.apps.svod.sections.title.TitleParams;
import com.jalsator.screen.ScreenUtil;

public class ShowTitleRouteHandler extends AbstractRouteHandler
{
    public ShowTitleRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        CollectionParams showParams = new CollectionParams(data);
        TitleParams titleParams = new TitleParams(data);

        switch (ScreenUtil.getScreenType(m_uiMenu.getContext()))
        {
            case PHONE:
                // Plain push with no duplicate check, so the show view below stays reachable.
                m_contentNavigator.add(TitleController.newInstance(titleParams)).next();
                break;

            // Every screen type other than PHONE ends up here.
            default:
                if (!isContentSectionOpen(CollectionController.class))
                {
                    // A freshly opened controller gets only showParams; titleParams is passed only
                    // through showTitle below.
                    openContentSection(CollectionController.newInstance(showParams));
                }
                else
                {
                    CollectionParams currentParams = ((CollectionController)getContentSection()).getParams();

                    // Null current params count as a different show. The IDs are compared with
                    // case-sensitive equals.
                    if (currentParams == null || !showParams.getShowID().equals(currentParams.getShowID()))
                    {
                        openContentSection(CollectionController.newInstance(showParams));
                    }
                    else
                    {
                        ((CollectionController)getContentSection()).showTitle(titleParams);
                    }
                }
        }

        m_uiInterfaceManager.closeDrawer();
    }
}

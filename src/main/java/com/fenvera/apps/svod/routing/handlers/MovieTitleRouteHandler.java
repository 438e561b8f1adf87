/*
 * Routes to a title within a movie. On phones a TitleController is pushed on every call. On other
 * screens the title is shown inside a MovieController, which is reused when it already shows the
 * same movie and opened fresh when it does not.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.sections.movies.MovieController;
import com.fenvera.apps.svod.sections.movies.MovieParams;
import com.fenvera.apps.svod.sections.title.TitleController;
import com.fenvera.apps.svod.sections.title.TitleParams;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;

public class MovieTitleRouteHandler extends AbstractRouteHandler
{
    public MovieTitleRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        MovieParams movieParams = new MovieParams(data);
        TitleParams titleParams = new TitleParams(data);

        if (ScreenUtil.getScreenType(m_uiMenu.getContext()) == ScreenType.PHONE)
        {
            // No check here, so routing to the same title twice pushes it twice.
            m_contentNavigator.add(TitleController.newInstance(titleParams)).next();
        }
        else
        {
            if (!isContentSectionOpen(MovieController.class))
            {
                // The new controller gets only movieParams; showTitle is called only in the reuse
                // path below.
                openContentSection(MovieController.newInstance(movieParams));
            }
            else
            {
                MovieParams currentParams = ((MovieController)getContentSection()).getParams();

                // Null params on the current controller count as a different movie. This
                // comparison uses equals, so it is case-sensitive, unlike the one in
                // MovieRouteHandler.
                if (currentParams == null || !movieParams.getMovieID().equals(currentParams.getMovieID()))
                    openContentSection(MovieController.newInstance(movieParams));
                else
                    ((MovieController)getContentSection()).showTitle(titleParams);
            }
        }

        m_uiInterfaceManager.closeDrawer();
    }
}

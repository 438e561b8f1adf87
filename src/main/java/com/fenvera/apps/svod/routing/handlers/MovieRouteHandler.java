/*
 * Routes to a movie. A MovieController is pushed on top of the stack unless the one already on top
 * shows the same movie ID. Unlike the section handlers, it does not change the menu or record a
 * page view.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.sections.movies.MovieController;
import com.fenvera.apps.svod.sections.movies.MovieParams;

public class MovieRouteHandler extends AbstractRouteHandler
{
    public MovieRouteHandler(View rootView)
    {
        super(rootView);
    }

    public void run(Bundle data)
    {
        String movieID = new MovieParams(data).getMovieID();
        boolean shouldOpenContent = true;

        if (isContentSectionOpen(MovieController.class))
        {
            MovieParams params = ((MovieController)getContentSection()).getParams();
            // The IDs are compared ignoring case, so "ab12" and "AB12" count as the same movie and
            // nothing is pushed. The current controller's ID must not be null.
            shouldOpenContent = !params.getMovieID().equalsIgnoreCase(movieID);
        }

        // addContent keeps what is below, so going from one movie to another stacks both.
        if (shouldOpenContent)
            addContent(MovieController.newInstance(new MovieParams(data)));

        m_uiInterfaceManager.closeDrawer();
    }
}

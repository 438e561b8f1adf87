/*
 * Registers the route patterns on the app's Router, binding each to a handler that renders into
 * the shared container view. Patterns are Section routes with ':'-prefixed segments for IDs,
 * matching the paths ContentRouter builds. For example, the movies route plus "/" plus a title ID
 * fits the ':movie_id' pattern. Section screens, the info subsections and the show page get the
 * tracking manager. The movie, movie-title, show-title and video handlers do not.
 */
package com.fenvera.apps.svod.routing;

import android.view.View;

import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.routing.handlers.BrowseRouteHandler;
import com.fenvera.apps.svod.routing.handlers.FavoritesRouteHandler;
import com.fenvera.apps.svod.routing.handlers.FeaturedRouteHandler;
import com.fenvera.apps.svod.routing.handlers.HistoryRouteHandler;
import com.fenvera.apps.svod.routing.handlers.InfoRouteHandler;
import com.fenvera.apps.svod.routing.handlers.InfoSectionRouteHandler;
import com.fenvera.apps.svod.routing.handlers.MovieRouteHandler;
import com.fenvera.apps.svod.routing.handlers.MovieTitleRouteHandler;
import com.fenvera.apps.svod.routing.handlers.ProfileRouteHandler;
import com.fenvera.apps.svod.routing.handlers.SearchRouteHandler;
import com.fenvera.apps.svod.routing.handlers.ShowRouteHandler;
import com.fenvera.apps.svod.routing.handlers.ShowTitleRouteHandler;
import com.fenvera.apps.svod.routing.handlers.VideoRouteHandler;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;

public class RouteMapper {

    /*******************************************************************************************************************/
    // PUBLIC METHODS
    /*******************************************************************************************************************/

    public static void mapRoutes(Router router, View container, TrackingManager trackingManager) {
        // Each call creates new handler instances for every pattern; call it before opening any of
        // these paths.
        router.map(Section.FEATURED.route, new FeaturedRouteHandler(container)
            .setTrackingManager(trackingManager));

        router.map(Section.BROWSE.route, new BrowseRouteHandler(container)
            .setTrackingManager(trackingManager));

        router.map(Section.MOVIES.route + "/:movie_id", new MovieRouteHandler(container));
        // Reached on non-TV screens by routeMovieTitle; on TV the video route is opened instead.
        router.map(Section.MOVIES.route + "/:movie_id/titles/:title_id", new MovieTitleRouteHandler(container));

        router.map(Section.SEARCH.route, new SearchRouteHandler(container)
            .setTrackingManager(trackingManager));

        router.map(Section.INFO.route, new InfoRouteHandler(container)
            .setTrackingManager(trackingManager));

        router.map(Section.INFO.route + "/:info_section", new InfoSectionRouteHandler(container)
            .setTrackingManager(trackingManager));

        // Collection paths from ContentRouter land on the show handlers, with ':show_id' receiving
        // the collection ID.
        router.map(Section.COLLECTIONS.route + "/:show_id", new ShowRouteHandler(container)
            .setTrackingManager(trackingManager));

        // Reached on non-TV screens by routeCollectionTitle; on TV the video route is opened
        // instead.
        router.map(Section.COLLECTIONS.route + "/:show_id/titles/:title_id", new ShowTitleRouteHandler(container));

        router.map(Section.FAVORITES.route, new FavoritesRouteHandler(container)
            .setTrackingManager(trackingManager));

        router.map(Section.PROFILE.route, new ProfileRouteHandler(container)
            .setTrackingManager(trackingManager));

        router.map(Section.HISTORY.route, new HistoryRouteHandler(container)
            .setTrackingManager(trackingManager));

        // The video route and the titles route each get their own VideoRouteHandler instance, both
        // keyed by ':title_id'.
        router.map(Section.VIDEO.route + "/:title_id", new VideoRouteHandler(container));

        router.map(Section.TITLES.route + "/:title_id", new VideoRouteHandler(container));
    }

}

/*
 * Turns content items into router paths plus parameter bundles and opens them. Paths are built
 * from Section routes and IDs in the shapes registered by RouteMapper. The screen type, read once
 * in the constructor, decides whether title links open a detail page or go straight to playback.
 * Promo URLs using the app's own schema are routed inside the app; the rest are opened as external
 * links.
 */
package com.fenvera.apps.svod.routing;

import android.content.Context;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.routing.params.ReferrerParams;
import com.fenvera.apps.svod.sections.collections.CollectionParams;
import com.fenvera.apps.svod.sections.movies.MovieParams;
import com.fenvera.apps.svod.sections.title.TitleParams;
import com.fenvera.apps.svod.sections.video.VideoParams;
import com.fenvera.data.Collection;
import com.fenvera.data.IContent;
import com.fenvera.data.Promo;
import com.fenvera.data.Title;
import com.jalsator.routing.Router;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;

public class ContentRouter {

    /**
     * Fixed at construction; later changes of screen type are not seen.
     */
    protected boolean m_isTV;
    protected Router m_router;
    protected String m_schema;

    public ContentRouter(Context context, Router router) {
        ScreenType screenType = ScreenUtil.getScreenType(context);
        m_isTV = screenType == ScreenType.TV;

        m_router = router;
        m_schema = context.getString(R.string.app_schema) + "://";
    }

    /*******************************************************************************************************************/
    // PUBLIC METHODS
    /*******************************************************************************************************************/

    public void routeCollection(Collection collection) {
        // Path is the collections route, a slash and the collection ID; the collection object
        // itself travels in the bundle.
        m_router.open(Section.COLLECTIONS.route + "/" + collection.ID, new CollectionParams().setShowData(collection).toBundle());
    }

    public void routeCollectionTitle(String collectionId, Title title) {
        // TV skips the title page and plays directly, with the collections route as referrer.
        if (m_isTV) {
            this.routeVideo(title, Section.COLLECTIONS.route);
        } else {
            m_router.open(Section.COLLECTIONS.route + "/" + collectionId + "/titles/" + title.getID(), new TitleParams().setTitleData(title).toBundle());
        }
    }

    /**
     * Checks Collection, then Title, then Promo; any other content, or null, opens nothing.
     */
    public void routeContent(IContent content) {
        if (content instanceof Collection) {
            this.routeCollection((Collection) content);
        } else if (content instanceof Title) {
            this.routeMovie((Title) content);
        } else if (content instanceof Promo) {
            this.routePromo((Promo) content);
        }
    }

    public void routeMovie(Title title) {
        m_router.open(Section.MOVIES.route + "/" + title.ID, new MovieParams().setTitleData(title).toBundle());
    }

    public void routeMovieTitle(String movieId, Title title) {
        if (m_isTV) {
            this.routeVideo(title, Section.MOVIES.route);
        } else {
            m_router.open(Section.MOVIES.route + "/" + movieId + "/titles/" + title.getID(), new TitleParams().setTitleData(title).toBundle());
        }
    }

    public void routePromo(Promo promo) {
        if (promo.url.contains(m_schema)) {
            m_router.open(promo.url.substring(m_schema.length()), new ReferrerParams().setReferrer(Section.BROWSE.route).toBundle());
        } else {
            // Any other URL is handed to the router as an external link rather than an in-app
            // route.
            m_router.openExternal(promo.url);
        }
    }

    public void routeVideo(Title title, String referrer) {
        m_router.open(Section.VIDEO.route + "/" + title.ID, new VideoParams()
            .setTitleData(title)
            .setReferrer(referrer)
            .toBundle());
    }

}

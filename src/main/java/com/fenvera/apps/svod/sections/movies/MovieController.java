/*
 * Shows one movie page in a fragment and routes its actions. onCreate injects the services.
 * onCreateView rebuilds MovieParams from saved state or arguments and builds the views once in
 * init. If the same movie is already held, it only re-applies the title selection; otherwise it
 * loads the movie through GetMovieService. setData fills the movie view, swaps the loading status
 * for the title navigator, tracks a page view and may open a nested title named in the params. The
 * params are written back on save, so a recreated view finds the same movie.
 */
package com.fenvera.apps.svod.sections.movies;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.TitleLikedTrack;
import com.fenvera.apps.svod.analytics.tracks.TitlePosterViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.TitleSharedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.common.UITitleNavigator;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.movies.data.Movie;
import com.fenvera.apps.svod.sections.movies.services.GetMovieService;
import com.fenvera.apps.svod.sections.movies.viewer.poster.UIMoviePosterViewer;
import com.fenvera.apps.svod.sections.title.TitleParams;
import com.fenvera.data.Title;
import com.fenvera.data.utils.TitleUtil;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.intents.ShareIntentFactory;
import com.jalsator.ioc.Injection;
import com.jalsator.utils.SlugUtil;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class MovieController extends BaseFragment
{

    /**
     * The params travel as fragment arguments, which onCreateView reads when there is no saved
     * state.
     */
    public static MovieController newInstance(MovieParams params) {

        MovieController ctrl = new MovieController();

        /** save data to arguments **/
        ctrl.setArguments(params.toBundle());

        return  ctrl;
    }

    public MovieParams getParams()  { return m_params; }

    /**
     * Opens a nested title in the navigator directly, skipping the extras lookup done in
     * setupTitle.
     */
    public void showTitle(TitleParams params) {
        /** routes to title **/
        m_uiTitleNavigator.setTitle(params);
    }

    /**
     * The page view path is the movies route, a slash and the slugified title; setupTitle runs
     * last because it searches m_data.extras.
     */
    protected void setData(Movie data) {
        /** save **/
        m_data = data;
        /** update title **/
        m_uiMovie.setData(m_data);
        /** remove loading **/
        m_uiStatus.remove();
        /** add title nav **/
        m_uiContainer.addView(m_uiTitleNavigator);

        /** track **/
        m_trackingMgr.track(new PageViewedTrack(Section.MOVIES.route + "/" + SlugUtil.slugify(m_data.title.title)));

        setupTitle();
    }

    /**
     * Wires the movie view's callbacks. Restart sets lastProgressTime to 0 and pushes the state to
     * the media state manager, ignoring the outcome, before routing to the video the same way play
     * does.
     */
    protected void init() {

        // m_uiContainer doubles as the built-once flag, so a fragment whose view is recreated
        // keeps its views and listeners.
        if (m_uiContainer != null) { return; }

        /** app context **/
        Context context = this.getContext();

        /** create title navigator **/
        m_uiTitleNavigator = new UITitleNavigator(context, R.layout.movie_controller);

        /** create container **/
        m_uiContainer = new UIComponent(context);

        /** find movie view **/
        m_uiMovie = m_uiTitleNavigator.findViewById(R.id.content_view);

        /** set like action **/
        m_uiMovie.setLikeAction(() -> {

            /** only track like **/
            if (!m_data.title.isLiked()) {
                // Tracked before the toggle and only when the title is not yet liked, so only
                // likes are tracked; the view is then updated from the manager without waiting for
                // the toggle result.
                m_trackingMgr.track(new TitleLikedTrack(m_data.title));
            }

            /** toggle **/
            m_likesMgr.toggleLike(m_data.title).subscribe((liked) -> {

            }, (err) -> err.printStackTrace());

            /** update ui **/
            m_uiMovie.setLiked(m_likesMgr.mixin(m_data.title));
        });

        /** handle extra clicks **/
        m_uiMovie.setContentConsumer((title) -> {
            /** route title **/
            m_router.routeMovieTitle(m_data.title.ID, (Title) title);
        });

        /** open poster view **/
        m_uiMovie.setPosterAction(() -> {

            /** track **/
            m_trackingMgr.track(new TitlePosterViewedTrack(m_data.title));
            /** open poster viewer **/
            UIMoviePosterViewer.show(getContext(), m_data.title);
        });

        /** play title **/
        m_uiMovie.setTitlePlayConsumer((title) -> {
            /** route to video **/
            m_router.routeVideo(title, Section.MOVIES.route);
        });

        /** restart title **/
        m_uiMovie.setTitleRestartConsumer((title) -> {

            /** update media state **/
            title.lastProgressTime = 0;
            /** update state **/
            m_titleStateMgr.update(title).subscribe((success) -> {}, (err) -> {});
            /** route to video **/
            m_router.routeVideo(title, Section.MOVIES.route);

        });

        /** share title **/
        m_uiMovie.setTitleShareConsumer((title) -> {

            // The placeholders are replaced by hand; for title ID 42 named Night, ${LINK_PATH}
            // becomes the movies route plus /42 and ${TITLE} becomes Night.
            String message = MovieController.this.getResources()
                .getString(R.string.share_content_message)
                .replace("${LINK_PATH}", Section.MOVIES.route + "/" +  title.ID)
                .replace("${TITLE}", title.title);

            String subject = MovieController.this.getResources()
                .getString(R.string.share_content_title)
                .replace("${TITLE}", title.title);

            /** track **/
            m_trackingMgr.track(new TitleSharedTrack(title));

            /** start intent **/
            ShareIntentFactory.createAndStart(MovieController.this.getContext(), subject, message);
        });

        /** handle extra clicks **/
        m_uiMovie.setRelatedConsumer((content) -> {
            /** route title **/
            m_router.routeContent(content);
        });

        /** create status **/
        m_uiStatus = new UIStatus(context);

    }

    /**
     * Detaches the navigator and shows the loading status; on failure the error view retries by
     * calling loadData again with the same ID.
     */
    protected void loadData(String movieID) {

        /** remove title nav **/
        m_uiTitleNavigator.remove();

        /** set loading **/
        m_uiContainer.addView(m_uiStatus.showLoading());

        /** load data **/
        m_service.send(movieID).subscribe(this::setData, (err) ->  m_uiStatus.showError(R.string.title_load_error, () -> loadData(movieID)));

    }

    /**
     * Copies the movie params into TitleParams; when only a title ID is given, the title is looked
     * up in the movie's extras and attached if found.
     */
    protected void setupTitle() {
        /** create params **/
        TitleParams params = new TitleParams(m_params.toBundle());
        /** find title **/
        if (params.getTitleID() != null && params.getTitleData() == null) {
            /** find title **/
            Title title = TitleUtil.getTitleByID(m_data.extras, params.getTitleID());
            /** set title **/
            if (title != null) { params.setTitleData(title); }
        }

        // Opens a nested title only when it has data and its ID differs from the movie ID ignoring
        // case; for movie m1 with title e5 found in extras, e5 opens after 500 ms on the main
        // thread, while title M1 stays on the movie page.
        if (params.getTitleData() != null && !params.getTitleID().equalsIgnoreCase(m_params.getMovieID())) {

            /** show title **/
            new Handler(Looper.getMainLooper()).postDelayed(() -> m_uiTitleNavigator.setTitle(params), 500);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting here, before onCreateView, means init and loadData find their services set.
        super.onCreate(savedInstanceState);

        /** inject **/
        Injection.inject(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /** get movie id **/
        m_params = new MovieParams(savedInstanceState == null ? this.getArguments() : savedInstanceState);
        // Saved state takes precedence over the arguments; both hold a bundle written by
        // MovieParams.toBundle.
        String movieID = m_params.getMovieID();

        /** initialize **/
        init();

        /** load data **/
        if (m_data == null || (movieID != null && !movieID.equalsIgnoreCase(m_data.title.ID))) {
            // Reloads when nothing is held or the held movie has another ID; a held abc with a
            // requested ABC counts as the same, so only setupTitle runs, as it also does for a
            // null ID.
            loadData(movieID);
        }
        else if (m_data != null) {
            setupTitle();
        }

        /** return container **/
        return m_uiContainer.remove();
    }

    @Override
    public void onResume() {
        // On return, the held title's media state and like status are refreshed from the managers,
        // so changes made elsewhere show up.
        super.onResume();

        /** check **/
        if (m_data != null) {

            /** update media state **/
            m_titleStateMgr.mixin(m_data.title);
            /** update like **/
            m_uiMovie.setLiked(m_likesMgr.mixin(m_data.title));
            /** refresh **/
            m_uiMovie.refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        /** check params **/
        if (m_params != null) {
            // Writing the params here lets onCreateView rebuild them from savedInstanceState.
            outState.putAll(m_params.toBundle());
        }

        /** save state **/
        super.onSaveInstanceState(outState);
    }

    /** uis **/
    protected UIMovie                   m_uiMovie;
    protected UITitleNavigator          m_uiTitleNavigator;
    protected UIStatus                  m_uiStatus;
    /**
     * Root returned from onCreateView; it holds either the status view or the title navigator.
     */
    protected UIComponent               m_uiContainer;

    /** data **/
    @Inject protected GetMovieService           m_service;
    /**
     * Null until the first successful load; its ID is compared with the requested one to decide
     * whether to reload.
     */
    protected Movie                     m_data;
    protected MovieParams               m_params;

    /** router **/
    @Inject protected ContentRouter             m_router;

    /** managers **/
    @Inject protected LikesManager              m_likesMgr;
    @Inject protected TrackingManager           m_trackingMgr;
    @Inject protected MediaStateManager         m_titleStateMgr;

}

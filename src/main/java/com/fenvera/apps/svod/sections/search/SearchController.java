/*
 * Search screen as a fragment: onCreateView builds the view once and reuses it, wiring the prompt
 * to performSearch and the result list to onContentRequested. performSearch allows one request at
 * a time through m_processing, disables prompt focus, swaps the list out for a loading status and
 * asks the Search service for movies and shows. On success it shows either an empty message or the
 * filtered list and records a tracking event; on error it shows an error. Both outcomes re-enable
 * the prompt. Injection happens in onCreate, before the view is built.
 */
package com.fenvera.apps.svod.sections.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.SearchCompletedTrack;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.search.list.UISearchList;
import com.fenvera.data.IContent;
import com.fenvera.data.constants.ContentType;
import com.fenvera.data.utils.ContentUtil;
import com.fenvera.services.Search;
import com.fenvera.services.params.SearchParams;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.data.StringSet;
import com.jalsator.interfaces.IBackable;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchController extends BaseFragment implements IBackable {

    // ---------------------------------------------------------------------------------------------
    //
    // PROTECTED INSTANCE VARIABLES
    //
    // ---------------------------------------------------------------------------------------------

    @Inject
    protected Search m_search;

    @Inject
    protected ContentRouter m_router;

    @Inject
    protected Model m_model;

    @Inject
    protected TrackingManager m_trackingMgr;

    protected UISearchList m_uiList;
    protected UISearchPrompt m_uiPrompt;

    protected UIComponent m_uiView;
    protected UIComponent m_uiContent;
    protected UIStatus m_uiStatus;

    /**
     * True from the start of a request until its success or error handler runs; while true, new
     * submissions are dropped rather than queued.
     */
    protected boolean m_processing;

    // ---------------------------------------------------------------------------------------------
    //
    // PUBLIC CLASS METHODS
    //
    // ---------------------------------------------------------------------------------------------

    public static SearchController newInstance() {

        return new SearchController();
    }

    // ---------------------------------------------------------------------------------------------
    //
    // PUBLIC INSTANCE METHODS
    //
    // ---------------------------------------------------------------------------------------------

    @Override
    public boolean back() {

        // Back handling is left entirely to the list's reset, and its result is returned
        // unchanged.
        return m_uiList.reset();
    }

    protected void performSearch(String value) {

        // A value submitted during a running search is lost, not deferred.
        if(m_processing) {

            // ignore requests while a search is already running

            return;
        }

        m_processing = true;

        // Focus is blocked while a request runs so the prompt cannot be edited and submitted again
        // mid-search.
        m_uiPrompt.setFocusEnabled(false);

        // clear and remove the list
        m_uiList.clear();
        // The list is emptied and taken out so the content area shows only the status view while
        // loading.
        m_uiList.remove();

        // re-add ui status and start loading
        m_uiContent.addView(m_uiStatus);
        m_uiStatus.showLoading();

        // The request is limited to the MOVIE and SHOW type values, and the typed text is passed
        // through as the query.
        m_search.get(
                new SearchParams()
                    .setContentTypes(
                        new StringSet()
                                .add(ContentType.MOVIE.value)
                                .add(ContentType.SHOW.value)
                    )
                    .setValue(value)
        ).subscribe(response -> {

            // The response is filtered again on the client, and this filtered list decides both
            // what is shown and the count that gets tracked.
            ArrayList<IContent> filteredData = ContentUtil.getMoviesAndShows(response);

            // With no matches the status stays in place showing the empty message, and the list is
            // not re-added.
            if(filteredData.size() == 0) {

                // show empty set message
                m_uiStatus.showMessage(R.string.search_empty);
            }
            else {

                // remove ui status and add list
                m_uiStatus.remove();
                // The status is removed before the list is added, so the content area holds
                // exactly one of the two.
                m_uiContent.addView(m_uiList);

                m_uiList.setData(filteredData);
            }

            // Tracks the query and the filtered count, e.g. 3 matching items gives a count of 3
            // and no matches gives 0. Nothing is tracked on the error path.
            m_trackingMgr.track(
                    new SearchCompletedTrack(
                        value,
                        filteredData.size()
                    )
            );

            // The flag is cleared only after the results are shown, so a new search cannot start
            // while these views are being swapped.
            m_processing = false;
            m_uiPrompt.setFocusEnabled(true);

        }, error -> {

            // On error the status view stays in place with the error, and clearing the flag lets
            // the user simply submit again.
            m_processing = false;
            m_uiStatus.showError(R.string.search_error);
            m_uiPrompt.setFocusEnabled(true);
        });
    }

    protected void onContentRequested(IContent content) {

        // Selecting an item in the list hands it to the router, which decides where it opens.
        m_router.routeContent(content);
    }

    // ---------------------------------------------------------------------------------------------
    //
    // PUBLIC INSTANCE METHODS
    //
    // ---------------------------------------------------------------------------------------------


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection uses the hosting activity and runs before onCreateView, so the injected fields
        // are ready when the views are wired.
        Injection.inject(getActivity(), this);
    }

    /**
     * Builds the search view once and reuses it afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view tree is built only on the first call; later calls return the same m_uiView
        // along with its current list or status state.
        if(m_uiView == null) {

            Context context = getContext();

            m_uiView = (UIComponent)inflater.inflate(R.layout.search, null, false);

            m_uiPrompt = m_uiView.findViewById(R.id.prompt);
            // Each submit from the prompt goes straight into performSearch.
            m_uiPrompt.setValueConsumer(this::performSearch);

            m_uiList = new UISearchList(context);
            m_uiList.setContentConsumer(this::onContentRequested);

            m_uiStatus = new UIStatus(context);
            // Before any search, the status view shows the instructions text.
            m_uiStatus.showMessage(R.string.search_instructions);

            m_uiContent = m_uiView.findViewById(R.id.content);
            // The status is the first child of the content area; performSearch later swaps it with
            // the list.
            m_uiContent.addView(m_uiStatus);
        }

        return m_uiView;
    }

    @Override
    public void onPause() {

        super.onPause();

        // Hides the soft keyboard when the fragment leaves the foreground; setFocus(false) always
        // hides it, whatever the focus-enabled state.
        m_uiPrompt.setFocus(false);
    }

    @Override
    public void onResume() {

        super.onResume();

        // m_uiPrompt stays null until onCreateView has run. Handler() binds to the calling
        // thread's looper, so the focus request runs on that thread 500 ms later, and setFocus
        // still shows the keyboard only if focus is enabled at that moment.
        if(m_uiPrompt != null) {

            // focus the prompt after a short delay

            new Handler().postDelayed(
                    () -> m_uiPrompt.setFocus(true),
                    500
            );
        }
    }
}

/*
 * Fragment that lists viewing history and routes a chosen title to video playback. Dependencies
 * are injected in onCreate, views are built once in onCreateView and reused, and onResume reloads
 * the list on every resume. The content container holds either the status view or the list:
 * loadData swaps in the status view and setItems swaps in the list once results arrive.
 */
package com.fenvera.apps.svod.sections.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.history.services.GetHistoryService;
import com.fenvera.data.Title;
import com.jalsator.app.BaseFragment;
import com.jalsator.interfaces.IBackable;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UILinearLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class HistoryController extends BaseFragment implements IBackable{

    @Inject
    protected Model m_model;

    @Inject
    protected ContentRouter m_router;

    @Inject
    protected GetHistoryService m_service;

    protected UILinearLayout m_uiView;
    protected UIComponent m_uiContainer;
    protected UIStatus m_uiStatus;
    protected UIHistoryList m_uiList;

    public static HistoryController newInstance() {
        return new HistoryController();
    }

    @Override
    public boolean back() {
        // Back handling is delegated to the list, and its reset result is returned unchanged.
        return m_uiList.reset();
    }

    protected void setItems(ArrayList<Title> titles) {

        // On an empty result the list stays detached because loadData already removed it.
        if (titles.size() == 0) {
            m_uiStatus.showMessage(R.string.history_empty);
        } else {
            m_uiStatus.remove();
            m_uiContainer.addView(m_uiList);
            m_uiList.setData(titles);
        }
    }

    protected void loadData() {

        // The list is removed before the status view is added so the container shows only one of
        // them.
        m_uiList.remove();
        m_uiContainer.addView(m_uiStatus);

        m_uiStatus.showLoading();
        // Asks the service for 20 items; on error the status view offers a retry that runs
        // loadData again.
        m_service.execute(20)
                .subscribe(this::setItems, (e) -> m_uiStatus.showError(R.string.history_error, () -> loadData()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.inject(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are built only on the first call; later calls reuse the same view tree and
        // listeners.
        if (m_uiContainer == null) {

            Context context = getContext();

            m_uiView = (UILinearLayout)inflater.inflate(R.layout.history, null, false);

            //list
            m_uiList = new UIHistoryList(context);
            m_uiList.setTitleConsumer((title) -> m_router.routeVideo( title, Section.HISTORY.route));

            //status
            m_uiStatus = new UIStatus(context);
            m_uiContainer = m_uiView.findViewById(R.id.content);
            m_uiContainer.addView(m_uiStatus);
        }

        return m_uiView.remove();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}

/*
 * A fragment screen that loads browse data once and shows it in a UIBrowse list, with a status
 * view for loading and errors. onResume calls loadData, and the m_processing flag plus a non-null
 * m_data keep it to one request at a time and none after a success. The service result arrives at
 * setData or showError, and showError offers loadData as its retry action. Views are built on the
 * first onCreateView and reused after that. Back presses go to the list's reset.
 */
package com.fenvera.apps.svod.sections.browse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.ErrorTrack;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.browse.data.BrowseData;
import com.fenvera.apps.svod.sections.browse.services.GetBrowseService;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.interfaces.IBackable;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UILinearLayout;

import javax.inject.Inject;

public class BrowseController extends BaseFragment implements IBackable
{
	public static BrowseController newInstance()
	{
		return new BrowseController();
	}

	/**
	 * These three fields are filled by Injection.inject in onCreate, before any view is built or
	 * data is requested.
	 */
	@Inject protected GetBrowseService m_dataService;
	@Inject protected ContentRouter m_router;
	@Inject protected TrackingManager m_trackingMgr;

	protected UIComponent m_uiContainer;

	protected UIBrowse m_uiBrowse;
	protected UILinearLayout m_uiView;
	protected UIStatus m_uiStatus;

	protected BrowseData m_data;
	protected boolean m_processing;

	@Override
	public boolean back()
	{
		// Reports whatever UIBrowse.reset returns, which tells the caller whether the back press
		// was handled.
		return m_uiBrowse.reset();
	}

	protected void setData(BrowseData data)
	{
		m_processing = false;
		m_uiStatus.remove();
		m_uiContainer.addView(m_uiBrowse);

		// Only the first result is kept; a later delivery still swaps the status view for the list
		// but leaves the shown data unchanged.
		if (m_data == null)
		{
			m_data = data;
			m_uiBrowse.setData(data);
		}
	}

	protected void loadData()
	{
		// Skips while a request is in flight and once data has been stored, so resuming the
		// fragment again does not refetch.
		if (m_processing || m_data != null)
		{
			return;
		}

		m_processing = true;

		m_uiContainer.addView(m_uiStatus.showLoading());
		// Results go to setData and failures to showError; both clear m_processing.
		m_dataService.get().subscribe(this::setData, this::showError);
	}

	protected void showError(Throwable err)
	{
		m_trackingMgr.track(new ErrorTrack("browse_getdata", err));

		// Clearing the flag before offering retry lets loadData, passed as the retry action, start
		// a new request.
		m_processing = false;
		m_uiStatus.showError(R.string.featured_error, this::loadData);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before onCreateView and onResume, which use the injected fields.
		Injection.inject(getContext(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Built only once, so a recreated fragment view reuses the same tree, list and loaded
		// data.
		if (m_uiView == null)
		{
			Context context = getContext();

			m_uiView = (UILinearLayout) inflater.inflate(R.layout.browse, null, false);

			m_uiBrowse = new UIBrowse(context);
			m_uiBrowse.setContentConsumer(content -> m_router.routeContent(content));

			m_uiStatus = new UIStatus(context);
			m_uiStatus.setBackgroundColor(Color.BLACK);

			m_uiContainer = m_uiView.findViewById(R.id.content);
		}

		return m_uiView.remove();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		loadData();
	}
}

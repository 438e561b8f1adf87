/*
 * A fragment screen that loads a collection by show ID and shows it in a UICollection hosted by a
 * UITitleNavigator. It can also open one title named in its arguments. onCreate injects
 * dependencies. onCreateView rebuilds the params, builds the views once in init, and then either
 * loads the data or reuses m_data. While loading, m_uiContainer holds a status view; setData swaps
 * it for the navigator and then calls setupTitle. onResume refreshes media state and like state
 * whenever data is present.
 */
package com.fenvera.apps.svod.sections.collections;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.collections.data.Collection;
import com.fenvera.apps.svod.sections.collections.services.GetCollectionService;
import com.fenvera.apps.svod.sections.common.UITitleNavigator;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.title.TitleParams;
import com.fenvera.data.Title;
import com.fenvera.data.utils.TitleUtil;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class CollectionController extends BaseFragment
{

	@Inject
	protected GetCollectionService m_service;

	@Inject
	protected LikesManager m_likesMgr;

	@Inject
	protected ContentRouter m_router;

	@Inject
	protected MediaStateManager m_titleStateMgr;

	/**
	 * Rebuilt from the arguments on every onCreateView.
	 */
	protected CollectionParams m_params;

	/**
	 * Lives as long as the fragment instance, so recreating the view does not reload the data
	 * unless the show ID changes.
	 */
	protected Collection m_data;

	protected UITitleNavigator m_uiTitleNavigator;
	protected UIComponent m_uiContainer;
	protected UICollection m_uiCollection;
	protected UIStatus m_uiStatus;

	public static CollectionController newInstance(CollectionParams params)
	{
		CollectionController controller = new CollectionController();

		controller.setArguments(params.toBundle());

		return controller;
	}

	public CollectionParams getParams()
	{
		return m_params;
	}

	public void showTitle(TitleParams params)
	{
		m_uiTitleNavigator.setTitle(params);
	}

	protected void setData(Collection data)
	{
		m_data = data;

		m_uiCollection.setData(data);
		m_uiStatus.remove();
		m_uiContainer.addView(m_uiTitleNavigator);

		setupTitle();
	}

	protected void init()
	{
		// Views and listeners are built once per fragment instance, and later onCreateView calls
		// reuse them.
		if (m_uiContainer == null)
		{
			Context context = getContext();

			m_uiTitleNavigator = new UITitleNavigator(context, R.layout.show_controller);

			m_uiContainer = new UIComponent(context);

			m_uiCollection = m_uiTitleNavigator.findViewById(R.id.content_view);
			m_uiCollection.setContentConsumer(content -> m_router.routeCollectionTitle(m_data.show.ID, (Title)content));
			m_uiCollection.setRelatedConsumer(content -> m_router.routeContent(content));
			m_uiCollection.setTitlePlayConsumer(title -> m_router.routeCollectionTitle(m_data.show.ID, title));

			m_uiCollection.setTitleRestartConsumer
			(
				title ->
				{
					// Resets progress locally, then saves it on a best-effort basis with both
					// result and error ignored, and routes without waiting for the save.
					title.lastProgressTime = 0;

					m_titleStateMgr.update(title)
						.subscribe
						(
							__ -> {},
							error -> {}
						);

					m_router.routeCollectionTitle(m_data.show.ID, title);
				}
			);

			m_uiCollection.setLikeAction
			(
				() ->
				{
					m_likesMgr.toggleLike(m_data.show)
						.subscribe(__ -> {}, Throwable::printStackTrace);

					// Reads the liked state right after starting the toggle, without waiting for
					// its subscription to finish.
					m_uiCollection.setLiked(m_likesMgr.mixin(m_data.show));
				}
			);

			m_uiStatus = new UIStatus(getContext());
		}
	}

	protected void loadData(String ID)
	{
		// Swaps the navigator out for the loading view. On failure, the retry action calls
		// loadData again with the same ID.
		m_uiTitleNavigator.remove();
		m_uiContainer.addView(m_uiStatus.showLoading());

		m_service.get(ID)
			.subscribe
			(
				this::setData,
				error -> m_uiStatus.showError(R.string.show_details_error, () -> loadData(ID))
			);
	}

	protected void setupTitle()
	{
		// Built from a copy of the collection arguments, so title keys passed with them are read
		// here and setting title data leaves m_params untouched.
		TitleParams params = new TitleParams(m_params.toBundle());

		// Looks a title up by ID only when no title data was supplied.
		if (params.getTitleID() != null && params.getTitleData() == null)
		{
			Title title;

			if ((title = TitleUtil.getTitleByID(m_data.episodes, params.getTitleID())) != null)
			{
				params.setTitleData(title);
			}

			// a match among the extras overrides one among the episodes
			if ((title = TitleUtil.getTitleByID(m_data.extras, params.getTitleID())) != null)
			{
				params.setTitleData(title);
			}
		}

		if (params.getTitleData() != null)
		{
			Handler handler = new Handler(Looper.getMainLooper());

			// Opens the title on the main thread after a 250 ms delay.
			handler.postDelayed(() -> m_uiTitleNavigator.setTitle(params), 250);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Injection.inject(getContext(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		m_params = new CollectionParams(getArguments());

		String ID = m_params.getShowID();

		init();

		// Loads when nothing is cached or when the requested ID differs from the cached show's ID,
		// ignoring case. A null ID with cached data reuses the cache.
		if (m_data == null || ID != null && !ID.equalsIgnoreCase(m_data.show.ID))
		{
			loadData(ID);
		}

		else if (m_data != null)
		{
			setupTitle();
		}

		return m_uiContainer.remove();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (m_data != null)
		{
			// Re-applies stored media state to the episodes and like state to the show, then
			// redraws the collection.
			m_titleStateMgr.mixin(m_data.episodes);

			m_uiCollection.setLiked(m_likesMgr.mixin(m_data.show));
			m_uiCollection.refresh();
		}
	}

}

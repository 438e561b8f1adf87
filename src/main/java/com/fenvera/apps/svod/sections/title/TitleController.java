/*
 * Fragment that shows the details of one title. newInstance stores the TitleParams as arguments,
 * and onCreateView reads them to build a referrer path. On the first call only, onCreateView also
 * builds the title view, a status view and a container, then starts loadData. loadData shows a
 * loading state and requests the title from GetTitleService. On success, setupUI swaps the status
 * view for the title view and records two analytics tracks; on error, the retry action runs
 * loadData again. Play clicks are routed through ContentRouter with the referrer, and share clicks
 * build text from string resources and start a share intent.
 */
package com.fenvera.apps.svod.sections.title;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.TitleDetailsViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.TitleSharedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.apps.svod.sections.title.services.params.GetTitleParams;
import com.fenvera.data.Title;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.intents.ShareIntentFactory;
import com.jalsator.ioc.Injection;
import com.jalsator.utils.SlugUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class TitleController
	extends BaseFragment
{
	@Inject protected ContentRouter m_router;
	@Inject protected GetTitleService m_service;
	@Inject protected TrackingManager m_trackingMgr;

	protected Title m_data;
	protected TitleParams m_params;
	protected String m_referrer;
	
	/**
	 * Created in onCreate and handed to UITitle in onCreateView, so onCreate must run first.
	 */
	protected Consumer<Title> m_titleConsumer;
	
	protected UIComponent m_uiContainer;
	protected UIStatus m_uiStatus;
	protected UITitle m_uiTitle;

	public static TitleController newInstance(TitleParams params)
	{
		TitleController instance = new TitleController();
		instance.setArguments(params.toBundle());

		return instance;
	}
	
	protected void loadData() {
		GetTitleParams params = new GetTitleParams();
		params.id = m_params.getTitleID();
		// The service gets both the id and any title data passed in the arguments; getTitleData
		// returns null when no data was passed.
		params.title = m_params.getTitleData();

		m_uiTitle.remove();
		m_uiContainer.addView(m_uiStatus.showLoading());

		m_service.send(params).subscribe(data -> {
			m_data = data;
			m_uiTitle.setData(data);
			setupUI();
		}, error -> {
			m_uiStatus.showError(R.string.title_load_error, () -> loadData());
		});
	}
	
	protected void setupUI()
	{
		m_uiStatus.remove();
		m_uiContainer.addView(m_uiTitle);

		m_trackingMgr.track(new TitleDetailsViewedTrack(m_data));
		// The page path starts with the referrer. For a show with id 42, it is the collections
		// route, then "/42/titles/", then the slugified title name.
		m_trackingMgr.track(new PageViewedTrack(m_referrer + "/titles/" + SlugUtil.slugify(m_data.title)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Injection.inject(getContext(), this);
		
		m_titleConsumer = (Title data) -> {
			m_router.routeVideo(data, m_referrer);
		};
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		m_params = new TitleParams(getArguments());

		// A show id takes precedence when both ids are present. When neither id is present,
		// getMovieID returns null and string concatenation ends the path with "null".
		m_referrer =  (m_params.hasShowID() ?
			Section.COLLECTIONS.route + "/" + m_params.getShowID() :
			Section.MOVIES.route + "/" + m_params.getMovieID()
		);

		// The views are built and loaded only once per fragment instance. Later view creations
		// return the existing container and do not fetch the title again.
		if (m_uiContainer == null) {
			Context context = getContext();
			
			m_uiTitle = new UITitle(context);
			m_uiTitle.setTitleClickConsumer(m_titleConsumer);
			m_uiTitle.setTitleShareConsumer(data -> {
				Resources resources = getResources();
				// ${TITLE} and ${LINK_PATH} are placeholders in the string resources. They are
				// filled with the title name and with the titles route plus the title id.
				String title = resources.getString(R.string.share_content_title)
					.replace("${TITLE}", data.title);
				String message = resources.getString(R.string.share_content_message)
					.replace("${TITLE}", data.title)
					.replace("${LINK_PATH}", Section.TITLES.route + "/" + data.ID);

				m_trackingMgr.track(new TitleSharedTrack(data));
				
				ShareIntentFactory.createAndStart(getContext(), title, message);
			});
			
			m_uiStatus = new UIStatus(context);

			m_uiContainer = new UIComponent(context);
			m_uiContainer.addView(m_uiStatus);
			
			loadData();
		}
		
		return m_uiContainer.remove();
	}
}

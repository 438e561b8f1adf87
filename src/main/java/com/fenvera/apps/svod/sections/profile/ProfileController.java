/*
 * Runs the profile screen. It builds a UIProfile once, covers it with a loading status while the
 * user is refreshed, and turns the profile's button and toggle events into account, logout and
 * marketing requests. Its managers arrive by injection in onCreate, so they are present before
 * onCreateView builds anything. The same container is kept when the view is recreated, so the user
 * is loaded only the first time.
 */
package com.fenvera.apps.svod.sections.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.UserLoggedOutTrack;
import com.fenvera.apps.svod.analytics.tracks.UserMarketingSubscribedTrack;
import com.fenvera.apps.svod.analytics.tracks.UserMarketingUnsubscribedTrack;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.profile.cancel.UICancelDialog;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.intents.appstore.GoogleAppStoreIntentFactory;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.constants.Broker;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Purchase;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.media.account.user.services.params.UpdateUserParams;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class ProfileController extends BaseFragment
{
	@Inject
	protected LikesManager m_likesMgr;

	@Inject
	protected MediaStateManager m_mediaStateMgr;

	@Inject
	protected SessionCookie m_session;

	@Inject
	protected ISubscriptionManager m_subscriptionMgr;

	@Inject
	protected TrackingManager m_trackingMgr;

	@Inject
	protected UserManager m_userMgr;

	protected UIComponent m_uiContainer;
	protected UIStatus m_uiStatus;
	protected UIProfile m_uiView;

	/**
	 * Methods
	 */

	public static ProfileController newInstance()
	{
		return new ProfileController();
	}

	/**
	 * Success fills in the user details. Failure still swaps the loading status for the profile,
	 * which then shows only the purchase data set earlier.
	 */
	protected void loadUser()
	{
		m_userMgr.refresh().subscribe(user->
		{
			m_uiView.setUser(user);
			m_uiStatus.remove();
			m_uiContainer.addView(m_uiView);
		},
		e->
		{
			m_uiStatus.remove();
			m_uiContainer.addView(m_uiView);
		});
	}

	protected void performLogout()
	{
		m_uiView.setLogoutProcessing(true);

		// Logout success and failure both lead to processLogout, so local likes, media state and
		// session are cleared even when the server call fails.
		m_userMgr.logout().subscribe(r -> this.processLogout(), e -> this.processLogout());
	}

	protected void processLogout()
	{
		m_trackingMgr.track(new UserLoggedOutTrack());

		m_likesMgr.clearCache();
		m_mediaStateMgr.reset();
		m_session.clear();

		m_uiView.setLogoutProcessing(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Injection.inject(this.getContext(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// Views are built and the user is loaded only while no container exists; later calls reuse
		// them.
		if(m_uiContainer == null)
		{
			final Context context = this.getContext();

			m_uiView = new UIProfile(context);
			m_uiView.setAccountAction(this::onManageAccountClicked);
			m_uiView.setMarketingConsumer(this::onMarketingStateChanged);
			m_uiView.setPurchase(m_subscriptionMgr.getPurchase());
			m_uiView.setLogoutAction(this::onLogoutClicked);

			m_uiStatus = new UIStatus(context);
			m_uiStatus.showLoading();

			m_uiContainer = new UIComponent(context);
			m_uiContainer.addView(m_uiStatus);

			loadUser();
		}

		return m_uiContainer.remove();
	}

	protected void onLogoutClicked()
	{
		// Confirm starts performLogout and cancel removes the status view. The status view is
		// added back to the container to show the prompt.
		m_uiStatus.showMessage(R.string.profile_account_signout_confirmation_message,
		this::performLogout, R.string.profile_account_signout_confirmation_confirm,
		()->m_uiStatus.remove(), R.string.profile_account_signout_confirmation_cancel);

		m_uiContainer.addView(m_uiStatus);
	}

	protected void onManageAccountClicked()
	{
		final Purchase purchase = m_subscriptionMgr.getPurchase();

		if(purchase != null)
		{
			// Only an active Stripe purchase opens the cancel dialog, and only a Google purchase
			// opens the store. A null purchase, a canceled Stripe purchase or any other broker
			// does nothing.
			if(purchase.broker == Broker.STRIPE && purchase.state != PurchaseState.CANCELED)
			{
				new UICancelDialog(this.getContext()).show();
			}
			else if(purchase.broker == Broker.GOOGLE)
			{
				GoogleAppStoreIntentFactory.createAndStart(this.getContext());
			}
		}
	}

	protected void onMarketingStateChanged(boolean isSubscribed)
	{
		m_trackingMgr.track(isSubscribed ? new UserMarketingSubscribedTrack() : new UserMarketingUnsubscribedTrack());

		// Both results are ignored, so the toggle keeps the user's choice even if the update
		// fails.
		m_userMgr.update(new UpdateUserParams().setMarketing(isSubscribed))
		.subscribe(user -> {}, e -> {});
	}
}

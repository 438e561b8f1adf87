/*
 * Assigns a ProfileController's six injected fields from the providers it holds. create and the
 * constructor only store the providers. injectMembers calls get on each provider at injection time
 * and writes the result into the matching field. The static inject methods each set one field and
 * reach the protected fields through the shared package, so they can be used without an injector
 * instance.
 */
package com.fenvera.apps.svod.sections.profile;

import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.account.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController>
{
	/**
	 * Each provider's get runs on every injectMembers call, so whether two controllers share an
	 * instance depends on how the provider is scoped.
	 */
	private final Provider<LikesManager> m_likesMgrProvider;
	private final Provider<MediaStateManager> m_mediaStateMgrProvider;
	private final Provider<SessionCookie> m_sessionProvider;
	private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;
	private final Provider<TrackingManager> m_trackingMgrProvider;
	private final Provider<UserManager> m_userMgrProvider;

	public ProfileController_MembersInjector(
	Provider<LikesManager> likesMgrProvider,
	Provider<MediaStateManager> mediaStateMgrProvider,
	Provider<SessionCookie> sessionProvider,
	Provider<ISubscriptionManager> subscriptionMgrProvider,
	Provider<TrackingManager> trackingMgrProvider,
	Provider<UserManager> userMgrProvider)
	{
		m_likesMgrProvider = likesMgrProvider;
		m_mediaStateMgrProvider = mediaStateMgrProvider;
		m_sessionProvider = sessionProvider;
		m_subscriptionMgrProvider = subscriptionMgrProvider;
		m_trackingMgrProvider = trackingMgrProvider;
		m_userMgrProvider = userMgrProvider;
	}

	/**
	 * Returns the same object the constructor would build, typed as the MembersInjector interface.
	 */
	public static MembersInjector<ProfileController> create(
	Provider<LikesManager> likesMgrProvider,
	Provider<MediaStateManager> mediaStateMgrProvider,
	Provider<SessionCookie> sessionProvider,
	Provider<ISubscriptionManager> subscriptionMgrProvider,
	Provider<TrackingManager> trackingMgrProvider,
	Provider<UserManager> userMgrProvider)
	{
		return new ProfileController_MembersInjector(
			likesMgrProvider,
			mediaStateMgrProvider,
			sessionProvider,
			subscriptionMgrProvider,
			trackingMgrProvider,
			userMgrProvider);
	}

	@Override
	public void injectMembers(ProfileController instance)
	{
		// Fields are set in declaration order, and each get happens just before its assignment. A
		// provider that throws therefore leaves the earlier fields set and the later ones
		// untouched.
		injectM_likesMgr(instance, m_likesMgrProvider.get());
		injectM_mediaStateMgr(instance, m_mediaStateMgrProvider.get());
		injectM_session(instance, m_sessionProvider.get());
		injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
		injectM_trackingMgr(instance, m_trackingMgrProvider.get());
		injectM_userMgr(instance, m_userMgrProvider.get());
	}

	/**
	 * Writes the value as given with no null check, so passing null clears the field.
	 */
	public static void injectM_likesMgr(ProfileController instance, LikesManager m_likesMgr)
	{
		instance.m_likesMgr = m_likesMgr;
	}

	public static void injectM_mediaStateMgr(ProfileController instance, MediaStateManager m_mediaStateMgr)
	{
		instance.m_mediaStateMgr = m_mediaStateMgr;
	}

	public static void injectM_session(ProfileController instance, SessionCookie m_session)
	{
		instance.m_session = m_session;
	}

	public static void injectM_subscriptionMgr(ProfileController instance, ISubscriptionManager m_subscriptionMgr)
	{
		instance.m_subscriptionMgr = m_subscriptionMgr;
	}

	public static void injectM_trackingMgr(ProfileController instance, TrackingManager m_trackingMgr)
	{
		instance.m_trackingMgr = m_trackingMgr;
	}

	public static void injectM_userMgr(ProfileController instance, UserManager m_userMgr)
	{
		instance.m_userMgr = m_userMgr;
	}
}

/*
 * Fills LoginController's three injected managers: the subscription, tracking and user manager
 * providers are held from construction, and injectMembers takes one instance from each and assigns
 * it to the matching protected field. Each static inject method sets one field directly, and
 * injectMembers calls all three.
 */
package com.fenvera.apps.svod.account.account.login;

import com.jalsator.analytics.TrackingManager;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginController_MembersInjector implements MembersInjector<LoginController> {
  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<UserManager> m_userMgrProvider;

  public LoginController_MembersInjector(
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
  }

  /**
   * Same as the constructor, taking the providers in subscription, tracking, user order.
   */
  public static MembersInjector<LoginController> create(
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    return new LoginController_MembersInjector(
        m_subscriptionMgrProvider, m_trackingMgrProvider, m_userMgrProvider);
  }

  @Override
  public void injectMembers(LoginController instance) {
    // Fields are set one after another in this fixed order; if a provider throws, the fields after
    // it stay unset.
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
  }

  public static void injectM_subscriptionMgr(
      LoginController instance, ISubscriptionManager m_subscriptionMgr) {
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }

  public static void injectM_trackingMgr(LoginController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_userMgr(LoginController instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }
}

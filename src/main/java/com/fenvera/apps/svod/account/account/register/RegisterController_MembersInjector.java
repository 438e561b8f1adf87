/*
 * Dagger members injector for RegisterController's three @Inject fields. injectMembers draws one
 * value from each provider on every call and assigns it through the static per-field methods.
 * Those methods can also be called on their own to set a single field. The fields are protected
 * and this class is in the same package, so it can assign them directly.
 */
package com.fenvera.apps.svod.account.account.register;

import com.jalsator.analytics.TrackingManager;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterController_MembersInjector implements MembersInjector<RegisterController> {
  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<UserManager> m_userMgrProvider;

  public RegisterController_MembersInjector(Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
  }

  public static MembersInjector<RegisterController> create(
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    return new RegisterController_MembersInjector(
        m_subscriptionMgrProvider,
        m_trackingMgrProvider,
        m_userMgrProvider);
  }

  @Override
  public void injectMembers(RegisterController instance) {
    // Fills the subscription, tracking and user managers in that order. Each call asks the
    // provider anew, so whether instances are shared depends on the provider's scope.
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
  }

  public static void injectM_subscriptionMgr(
      RegisterController instance, ISubscriptionManager m_subscriptionMgr) {
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }

  public static void injectM_trackingMgr(
      RegisterController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_userMgr(
      RegisterController instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }
}

/*
 * Fills GateController's four injected fields (the model and the subscription, tracking and user
 * managers) from Providers, through Dagger's MembersInjector interface. The constructor and create
 * only store the providers. injectMembers calls each provider's get once per call and passes the
 * value to a static inject method that writes the field directly, so those fields must stay
 * visible to this package.
 */
package com.fenvera.apps.svod.account;

import com.fenvera.apps.svod.Model;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GateController_MembersInjector implements MembersInjector<GateController> {
  private final Provider<Model> m_modelProvider;

  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<UserManager> m_userMgrProvider;

  public GateController_MembersInjector(
      Provider<Model> m_modelProvider,
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    this.m_modelProvider = m_modelProvider;
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
  }

  public static MembersInjector<GateController> create(
      Provider<Model> m_modelProvider,
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<UserManager> m_userMgrProvider) {
    return new GateController_MembersInjector(
        m_modelProvider,
        m_subscriptionMgrProvider,
        m_trackingMgrProvider,
        m_userMgrProvider);
  }

  /**
   * Fetches the four values in field order. A provider that throws leaves the later fields unset,
   * and a null instance fails with NullPointerException on the first assignment.
   */
  @Override
  public void injectMembers(GateController instance) {
    injectM_model(instance, m_modelProvider.get());
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
  }

  /**
   * Each static method sets one field only and can be called on its own, for instance to give a
   * single field a test value.
   */
  public static void injectM_model(GateController instance, Model m_model) {
    instance.m_model = m_model;
  }

  public static void injectM_subscriptionMgr(
      GateController instance, ISubscriptionManager m_subscriptionMgr) {
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }

  public static void injectM_trackingMgr(
      GateController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_userMgr(GateController instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }
}

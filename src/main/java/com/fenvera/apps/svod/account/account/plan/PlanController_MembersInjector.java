/*
 * Writes the subscription manager into PlanController's protected field: create wraps a provider,
 * and injectMembers takes one ISubscriptionManager from it on each call and passes it to the
 * static setter.
 */
package com.fenvera.apps.svod.account.account.plan;

import com.jalsator.media.account.iap.ISubscriptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanController_MembersInjector
    implements MembersInjector<PlanController> {
  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  public PlanController_MembersInjector(
      Provider<ISubscriptionManager> m_subscriptionMgrProvider) {
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
  }

  public static MembersInjector<PlanController> create(
      Provider<ISubscriptionManager> m_subscriptionMgrProvider) {
    return new PlanController_MembersInjector(m_subscriptionMgrProvider);
  }

  @Override
  public void injectMembers(PlanController instance) {
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
  }

  /**
   * Static, so a caller already holding an ISubscriptionManager can set the field directly; this
   * works because both classes share a package and the field is protected.
   */
  public static void injectM_subscriptionMgr(PlanController instance,
      ISubscriptionManager m_subscriptionMgr) {
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }
}

/*
 * Dagger members injector for UICancelDialog that writes the subscription manager from its
 * Provider straight into the dialog's protected field. injectMembers asks the Provider for a value
 * on each call, and the static helper performs the single field write.
 */
package com.fenvera.apps.svod.sections.profile.cancel;

import com.jalsator.media.account.iap.ISubscriptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UICancelDialog_MembersInjector implements MembersInjector<UICancelDialog> {
  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  public UICancelDialog_MembersInjector(Provider<ISubscriptionManager> m_subscriptionMgrProvider) {
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
  }

  public static MembersInjector<UICancelDialog> create(
      Provider<ISubscriptionManager> m_subscriptionMgrProvider) {
    return new UICancelDialog_MembersInjector(m_subscriptionMgrProvider);
  }

  @Override
  public void injectMembers(UICancelDialog instance) {
    // Calls get() each time it runs; whether that returns the same manager depends on the
    // Provider's binding scope.
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
  }

  public static void injectM_subscriptionMgr(UICancelDialog instance,
      ISubscriptionManager m_subscriptionMgr) {
    // A plain field write, which works because the field is protected and this class is in the
    // same package.
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }
}

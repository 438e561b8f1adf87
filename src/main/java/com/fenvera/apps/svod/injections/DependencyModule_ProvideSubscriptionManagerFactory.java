/*
 * Binds ISubscriptionManager for injection by forwarding to the module's
 * provideSubscriptionManager. No other dependency is needed, so the factory stores only the
 * module.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.iap.ISubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideSubscriptionManagerFactory
    implements Factory<ISubscriptionManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideSubscriptionManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public ISubscriptionManager get() {
    // Callers get whatever the module returns on this call; nothing is kept between calls.
    return provideSubscriptionManager(module);
  }

  public static DependencyModule_ProvideSubscriptionManagerFactory create(
      DependencyModule module) {
    return new DependencyModule_ProvideSubscriptionManagerFactory(module);
  }

  public static ISubscriptionManager provideSubscriptionManager(DependencyModule instance) {
    // Null is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager());
  }
}

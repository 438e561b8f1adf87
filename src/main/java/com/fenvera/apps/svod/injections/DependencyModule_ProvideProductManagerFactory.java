/*
 * Delivers a PurchasingManager through the binding method named provideProductManager. get() and
 * the static method both forward to the module with no other inputs.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.dependencies.google.iap.PurchasingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideProductManagerFactory implements Factory<PurchasingManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideProductManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public PurchasingManager get() {
    return provideProductManager(module);
  }

  public static DependencyModule_ProvideProductManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideProductManagerFactory(module);
  }

  public static PurchasingManager provideProductManager(DependencyModule instance) {
    // Any null from the module is turned into a NullPointerException before it reaches injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideProductManager());
  }
}

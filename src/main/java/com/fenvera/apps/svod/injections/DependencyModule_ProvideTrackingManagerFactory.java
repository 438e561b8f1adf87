/*
 * Hands out the module's TrackingManager through the Factory interface. The static
 * provideTrackingManager is the single place where the module is called and its result checked.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.analytics.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideTrackingManagerFactory
    implements Factory<TrackingManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideTrackingManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public TrackingManager get() {
    return provideTrackingManager(module);
  }

  public static DependencyModule_ProvideTrackingManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideTrackingManagerFactory(module);
  }

  public static TrackingManager provideTrackingManager(DependencyModule instance) {
    // A null TrackingManager from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingManager());
  }
}

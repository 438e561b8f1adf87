/*
 * Provides a WatchNextSynchronizer from the module's provideWatchNextSynchronizer, keeping only
 * the module reference given to the constructor or to create().
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.channels.watchnext.WatchNextSynchronizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideWatchNextSynchronizerFactory
    implements Factory<WatchNextSynchronizer> {
  private final DependencyModule module;

  public DependencyModule_ProvideWatchNextSynchronizerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public WatchNextSynchronizer get() {
    // The factory does not cache, so two get() calls mean two module calls.
    return provideWatchNextSynchronizer(module);
  }

  public static DependencyModule_ProvideWatchNextSynchronizerFactory create(
      DependencyModule module) {
    return new DependencyModule_ProvideWatchNextSynchronizerFactory(module);
  }

  public static WatchNextSynchronizer provideWatchNextSynchronizer(DependencyModule instance) {
    // A null from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchNextSynchronizer());
  }
}

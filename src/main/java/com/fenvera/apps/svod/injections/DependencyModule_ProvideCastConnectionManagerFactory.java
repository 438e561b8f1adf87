/*
 * Produces CastConnectionManager for the injection graph from the module alone, with no other
 * dependencies. get calls the static provideCastConnectionManager, which invokes the module method
 * and throws a NullPointerException on a null result.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideCastConnectionManagerFactory implements Factory<CastConnectionManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideCastConnectionManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public CastConnectionManager get() {
    return provideCastConnectionManager(module);
  }

  public static DependencyModule_ProvideCastConnectionManagerFactory create(DependencyModule module
      ) {
    return new DependencyModule_ProvideCastConnectionManagerFactory(module);
  }

  /**
   * Static, so a caller holding only the module can build the manager without a factory instance.
   */
  public static CastConnectionManager provideCastConnectionManager(DependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastConnectionManager());
  }
}

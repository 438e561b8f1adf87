/*
 * Hands the Router to the injection graph: get and the static providRouter both call providRouter
 * on the module instance. Preconditions.checkNotNullFromProvides throws a NullPointerException if
 * that returns null, so the graph never receives a null Router.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.routing.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvidRouterFactory implements Factory<Router> {
  private final DependencyModule module;

  public DependencyModule_ProvidRouterFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return providRouter(module);
  }

  public static DependencyModule_ProvidRouterFactory create(DependencyModule module) {
    return new DependencyModule_ProvidRouterFactory(module);
  }

  public static Router providRouter(DependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providRouter());
  }
}

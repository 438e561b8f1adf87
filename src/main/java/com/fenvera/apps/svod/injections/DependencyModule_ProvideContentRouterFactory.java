/*
 * Builds a ContentRouter for injection by taking a Router from the supplied provider and handing
 * it to the module's provideContentRouter. The static create and provideContentRouter methods let
 * callers build the factory, or get a router directly, without holding an instance.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.routing.ContentRouter;
import com.jalsator.routing.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideContentRouterFactory
  implements Factory<ContentRouter>
{
  private final DependencyModule module;
  private final Provider<Router> routerProvider;

  public DependencyModule_ProvideContentRouterFactory(DependencyModule module, Provider<Router> routerProvider)
  {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public ContentRouter get()
  {
    // Nothing is cached here, so every get() asks the Router provider again and calls the module
    // again.
    return provideContentRouter(this.module, this.routerProvider.get());
  }

  public static DependencyModule_ProvideContentRouterFactory create(DependencyModule module, Provider<Router> routerProvider)
  {
    return new DependencyModule_ProvideContentRouterFactory(module, routerProvider);
  }

  public static ContentRouter provideContentRouter(DependencyModule module, Router router)
  {
    return Preconditions.checkNotNullFromProvides(module.provideContentRouter(router));
  }
}

/*
 * Exposes the module's no-argument provideGetVideoService as a Factory for GetVideoAssetService.
 * Since it has no provider fields, get() only forwards to the module and checks the result for
 * null.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.services.GetVideoAssetService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideGetVideoServiceFactory
  implements Factory<GetVideoAssetService>
{
  private final DependencyModule module;

  public DependencyModule_ProvideGetVideoServiceFactory(DependencyModule module)
  {
    this.module = module;
  }

  @Override
  public GetVideoAssetService get()
  {
    // No dependencies are resolved; every call goes straight to the module again.
    return provideGetVideoService(this.module);
  }

  public static DependencyModule_ProvideGetVideoServiceFactory create(DependencyModule module)
  {
    return new DependencyModule_ProvideGetVideoServiceFactory(module);
  }

  public static GetVideoAssetService provideGetVideoService(DependencyModule module)
  {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetVideoService());
  }
}

/*
 * Provides GetDescription by resolving an OkHttpClient and passing it to the module's
 * provideGetDescription, then enforcing a non-null result.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.services.GetDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetDescriptionFactory
  implements Factory<GetDescription>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideGetDescriptionFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetDescription get()
  {
    // The module method is reached only after the client provider returns, so a failing provider
    // stops the chain before the module runs.
    return provideGetDescription(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideGetDescriptionFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideGetDescriptionFactory(module, httpClientProvider);
  }

  public static GetDescription provideGetDescription(DependencyModule module, OkHttpClient httpClient)
  {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetDescription(httpClient));
  }
}

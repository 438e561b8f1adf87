/*
 * Supplies a GetConfigService to the dependency graph. get() pulls an OkHttpClient from its
 * provider and passes it, with the stored module, to the static provideConfigService. That method
 * calls the module's own provideConfigService and rejects a null result.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.config.services.GetConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideConfigServiceFactory
  implements Factory<GetConfigService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideConfigServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetConfigService get()
  {
    return provideConfigService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideConfigServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideConfigServiceFactory(module, httpClientProvider);
  }

  public static GetConfigService provideConfigService(DependencyModule module, OkHttpClient httpClient)
  {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // injection site ever receives a null service.
    return Preconditions.checkNotNullFromProvides(module.provideConfigService(httpClient));
  }
}

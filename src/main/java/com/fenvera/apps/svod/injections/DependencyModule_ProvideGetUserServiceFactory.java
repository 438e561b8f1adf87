/*
 * Provides a GetUserService by resolving an OkHttpClient and passing it to the module's
 * provideGetUserService, which must not return null.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.user.services.GetUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetUserServiceFactory
  implements Factory<GetUserService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideGetUserServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetUserService get()
  {
    // The client comes from the provider before the module method runs, so a provider failure
    // stops the call before the module is reached.
    return provideGetUserService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideGetUserServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideGetUserServiceFactory(module, httpClientProvider);
  }

  public static GetUserService provideGetUserService(DependencyModule module, OkHttpClient httpClient)
  {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGetUserService(httpClient));
  }
}

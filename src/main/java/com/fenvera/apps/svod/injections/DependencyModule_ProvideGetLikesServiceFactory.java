/*
 * Provides a GetLikesService by resolving an OkHttpClient from its provider and passing it to the
 * module's provideGetLikesService, with a null check on the result.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.likes.services.GetLikesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetLikesServiceFactory
  implements Factory<GetLikesService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideGetLikesServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetLikesService get()
  {
    // The client is requested on every call; this factory stores neither the client nor the
    // service.
    return provideGetLikesService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideGetLikesServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideGetLikesServiceFactory(module, httpClientProvider);
  }

  public static GetLikesService provideGetLikesService(DependencyModule module, OkHttpClient httpClient)
  {
    // The static form lets a caller pass a client it already holds; a null result still throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetLikesService(httpClient));
  }
}

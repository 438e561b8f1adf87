/*
 * Produces a GetMediaStatesService by fetching an OkHttpClient through the stored provider and
 * handing it to the module's provideGetMediaStatesService. A null result is rejected.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.mediastates.services.GetMediaStatesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetMediaStatesServiceFactory
  implements Factory<GetMediaStatesService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Nothing is resolved at construction time; the provider is first used inside get().
   */
  public DependencyModule_ProvideGetMediaStatesServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetMediaStatesService get()
  {
    // Two get() calls mean two client lookups and two module calls, because the factory caches
    // nothing.
    return provideGetMediaStatesService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideGetMediaStatesServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideGetMediaStatesServiceFactory(module, httpClientProvider);
  }

  public static GetMediaStatesService provideGetMediaStatesService(DependencyModule module, OkHttpClient httpClient)
  {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGetMediaStatesService(httpClient));
  }
}

/*
 * Creates GetFeatured instances for injection from the module's providesGetFeatured, feeding it an
 * OkHttpClient resolved from the provider each time get() runs. Only the module and the provider
 * are stored.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.services.GetFeatured;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvidesGetFeaturedFactory implements Factory<GetFeatured> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvidesGetFeaturedFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetFeatured get() {
    // The provider lookup is deferred to this call, so no client is requested when the factory is
    // created.
    return providesGetFeatured(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvidesGetFeaturedFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvidesGetFeaturedFactory(module, httpClientProvider);
  }

  public static GetFeatured providesGetFeatured(
      DependencyModule instance, OkHttpClient httpClient) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetFeatured(httpClient));
  }
}

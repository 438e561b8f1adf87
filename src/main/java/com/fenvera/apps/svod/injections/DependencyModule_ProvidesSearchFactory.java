/*
 * Supplies Search instances by giving the module's providesSearch method an OkHttpClient, taken
 * from its provider on each get call. The static proxy throws if the module returns null.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.services.Search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvidesSearchFactory implements Factory<Search> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> p_httpClientProvider;

  public DependencyModule_ProvidesSearchFactory(DependencyModule module, Provider<OkHttpClient> p_httpClientProvider) {
    this.module = module;
    this.p_httpClientProvider = p_httpClientProvider;
  }

  @Override
  public Search get() {
    // The client is fetched on each call and not stored, so each get uses whatever the provider
    // supplies at that moment.
    return providesSearch(module, p_httpClientProvider.get());
  }

  public static DependencyModule_ProvidesSearchFactory create(
      DependencyModule module, Provider<OkHttpClient> p_httpClientProvider) {
    return new DependencyModule_ProvidesSearchFactory(module, p_httpClientProvider);
  }

  /** Proxies {@link DependencyModule#providesSearch(OkHttpClient)}. */
  public static Search providesSearch(DependencyModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearch(httpClient));
  }
}

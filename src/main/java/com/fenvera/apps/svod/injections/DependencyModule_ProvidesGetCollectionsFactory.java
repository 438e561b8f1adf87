/*
 * Supplies the GetCollections service by fetching an OkHttpClient from the provider on each get()
 * and passing it to the module's providesGetCollections. The static method of the same name
 * carries the call and its null check, so other wiring can invoke it with an explicit module and
 * client.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.services.GetCollections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvidesGetCollectionsFactory
    implements Factory<GetCollections> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvidesGetCollectionsFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetCollections get() {
    return providesGetCollections(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvidesGetCollectionsFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvidesGetCollectionsFactory(module, httpClientProvider);
  }

  public static GetCollections providesGetCollections(
      DependencyModule instance, OkHttpClient httpClient) {
    // A null service from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetCollections(httpClient));
  }
}

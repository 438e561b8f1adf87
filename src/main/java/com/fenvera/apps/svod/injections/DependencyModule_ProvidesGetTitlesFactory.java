/*
 * Supplies GetTitles instances that the module builds from an OkHttpClient and a Model, each
 * fetched from its provider when get is called. The static proxy calls the module and throws on a
 * null result, so callers never receive null from this factory.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.Model;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvidesGetTitlesFactory implements Factory<GetTitles> {
  
  private final DependencyModule module;

  private final Provider<OkHttpClient> p_httpClientProvider;

  private final Provider<Model> p_modelProvider;

  public DependencyModule_ProvidesGetTitlesFactory(
      DependencyModule module,
      Provider<OkHttpClient> p_httpClientProvider,
      Provider<Model> p_modelProvider) {
    this.module = module;
    this.p_httpClientProvider = p_httpClientProvider;
    this.p_modelProvider = p_modelProvider;
  }

  @Override
  public GetTitles get() {
    // The HTTP client provider is queried before the model provider. Neither value is kept, so the
    // next get asks both providers again.
    return providesGetTitles(module, p_httpClientProvider.get(), p_modelProvider.get());
  }

  public static DependencyModule_ProvidesGetTitlesFactory create(
      DependencyModule module,
      Provider<OkHttpClient> p_httpClientProvider,
      Provider<Model> p_modelProvider) {
    return new DependencyModule_ProvidesGetTitlesFactory(
        module, p_httpClientProvider, p_modelProvider);
  }

  /** Proxies {@link DependencyModule#providesGetTitles(OkHttpClient, Model)}. */
  public static GetTitles providesGetTitles(DependencyModule instance, OkHttpClient httpClient, Model model) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetTitles(httpClient, model));
  }
}

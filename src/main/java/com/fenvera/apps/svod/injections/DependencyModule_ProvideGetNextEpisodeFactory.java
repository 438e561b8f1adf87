/*
 * Supplies GetNextEpisode from two inputs, an OkHttpClient and a Model, each taken from its own
 * Provider when get() runs. Both go, with the module, to the static provideGetNextEpisode, which
 * delegates to the module and rejects a null result.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.Model;
import com.fenvera.services.GetNextEpisode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetNextEpisodeFactory
  implements Factory<GetNextEpisode>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Model> modelProvider;

  /**
   * Holds both providers unresolved, so creating the factory does not touch the client or the
   * model.
   */
  public DependencyModule_ProvideGetNextEpisodeFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider, Provider<Model> modelProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public GetNextEpisode get()
  {
    // The client provider is asked before the model provider, following Java's left-to-right
    // argument evaluation. An exception from the client means the model is never requested.
    return provideGetNextEpisode(this.module, this.httpClientProvider.get(), this.modelProvider.get());
  }

  public static DependencyModule_ProvideGetNextEpisodeFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider, Provider<Model> modelProvider)
  {
    return new DependencyModule_ProvideGetNextEpisodeFactory(module, httpClientProvider, modelProvider);
  }

  public static GetNextEpisode provideGetNextEpisode(DependencyModule module, OkHttpClient httpClient, Model model)
  {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGetNextEpisode(httpClient, model));
  }
}

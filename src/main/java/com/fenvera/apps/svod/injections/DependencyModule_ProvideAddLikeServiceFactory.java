/*
 * Produces AddLikeService for the injection graph. get first asks the stored provider for an
 * OkHttpClient, then passes it to the static provideAddLikeService, which calls the module's
 * method and rejects a null result with a NullPointerException.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.likes.services.AddLikeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideAddLikeServiceFactory implements Factory<AddLikeService> {
  private final DependencyModule module;

  /**
   * Held as a provider rather than a client, so no client is resolved until get runs, and each get
   * asks the provider again.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideAddLikeServiceFactory(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AddLikeService get() {
    return provideAddLikeService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideAddLikeServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideAddLikeServiceFactory(module, httpClientProvider);
  }

  public static AddLikeService provideAddLikeService(DependencyModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddLikeService(client));
  }
}

/*
 * Supplies DeleteLikeService objects. get() resolves the OkHttpClient through its Provider only
 * when asked, then delegates construction to the module's provideDeleteLikeService.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.likes.services.DeleteLikeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideDeleteLikeServiceFactory
  implements Factory<DeleteLikeService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Stores only the module and the provider; no client is resolved until get() is called.
   */
  public DependencyModule_ProvideDeleteLikeServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DeleteLikeService get()
  {
    return provideDeleteLikeService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideDeleteLikeServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideDeleteLikeServiceFactory(module, httpClientProvider);
  }

  public static DeleteLikeService provideDeleteLikeService(DependencyModule module, OkHttpClient httpClient)
  {
    // Callers that already hold a client can use this static method and skip the provider; the
    // result is still checked for null.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteLikeService(httpClient));
  }
}

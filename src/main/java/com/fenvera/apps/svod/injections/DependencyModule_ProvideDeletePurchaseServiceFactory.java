/*
 * Turns the module's provideDeletePurchaseService into a Factory. get() resolves an OkHttpClient
 * from its provider, hands it to the module, and refuses a null result.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.iap.services.DeletePurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideDeletePurchaseServiceFactory
  implements Factory<DeletePurchaseService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Neither argument is checked here; a null module only fails later, when get() dereferences it.
   */
  public DependencyModule_ProvideDeletePurchaseServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DeletePurchaseService get()
  {
    // The client is resolved afresh on each call and is not stored in the factory.
    return provideDeletePurchaseService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideDeletePurchaseServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideDeletePurchaseServiceFactory(module, httpClientProvider);
  }

  public static DeletePurchaseService provideDeletePurchaseService(DependencyModule module, OkHttpClient httpClient)
  {
    // A null from the module throws a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideDeletePurchaseService(httpClient));
  }
}

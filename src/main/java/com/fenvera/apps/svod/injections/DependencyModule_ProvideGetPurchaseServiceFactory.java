/*
 * Wraps the module's provideGetPurchaseService as a Factory. get() resolves an OkHttpClient from
 * its provider, passes it to the module, and refuses a null result.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.iap.services.GetPurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideGetPurchaseServiceFactory
  implements Factory<GetPurchaseService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Arguments are stored unchecked; a null module only fails when get() or the static method
   * dereferences it.
   */
  public DependencyModule_ProvideGetPurchaseServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GetPurchaseService get()
  {
    // The client is looked up afresh on every call, not held by this factory.
    return provideGetPurchaseService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideGetPurchaseServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideGetPurchaseServiceFactory(module, httpClientProvider);
  }

  public static GetPurchaseService provideGetPurchaseService(DependencyModule module, OkHttpClient httpClient)
  {
    // A null from the module ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideGetPurchaseService(httpClient));
  }
}

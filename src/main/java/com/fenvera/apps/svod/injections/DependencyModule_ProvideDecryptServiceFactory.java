/*
 * Provides a DecryptService by resolving an OkHttpClient and passing it to the module's
 * provideDecryptService, wrapped in a non-null check.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.crypto.DecryptService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideDecryptServiceFactory
  implements Factory<DecryptService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideDecryptServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DecryptService get()
  {
    // The client is fetched from its provider before the module method runs, because Java
    // evaluates arguments first. If that fetch fails, the module is never called.
    return provideDecryptService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideDecryptServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideDecryptServiceFactory(module, httpClientProvider);
  }

  public static DecryptService provideDecryptService(DependencyModule module, OkHttpClient httpClient)
  {
    // A null from the module ends here in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDecryptService(httpClient));
  }
}

/*
 * Produces a DeleteMediaStateService on demand by fetching an OkHttpClient from the stored
 * provider and passing it to the module's provideDeleteMediaStateService. A null result is
 * refused.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.mediastates.services.DeleteMediaStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideDeleteMediaStateServiceFactory
  implements Factory<DeleteMediaStateService>
{
  private final DependencyModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideDeleteMediaStateServiceFactory(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DeleteMediaStateService get()
  {
    // Calling get() twice fetches the client twice and calls the module twice, because this
    // factory keeps no earlier result.
    return provideDeleteMediaStateService(this.module, this.httpClientProvider.get());
  }

  public static DependencyModule_ProvideDeleteMediaStateServiceFactory create(DependencyModule module, Provider<OkHttpClient> httpClientProvider)
  {
    return new DependencyModule_ProvideDeleteMediaStateServiceFactory(module, httpClientProvider);
  }

  public static DeleteMediaStateService provideDeleteMediaStateService(DependencyModule module, OkHttpClient httpClient)
  {
    // Throws a NullPointerException rather than returning a null service.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteMediaStateService(httpClient));
  }
}

/*
 * Produces an UpdateUserService by calling the module's provideUpdateUserService with an
 * OkHttpClient obtained from the provider at request time. The module and provider are fixed at
 * construction, and create() is only a shorthand for the constructor.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.user.services.UpdateUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideUpdateUserServiceFactory
    implements Factory<UpdateUserService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideUpdateUserServiceFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public UpdateUserService get() {
    // The client is resolved before the module method runs; if the provider throws, the module is
    // never called.
    return provideUpdateUserService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideUpdateUserServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideUpdateUserServiceFactory(module, httpClientProvider);
  }

  public static UpdateUserService provideUpdateUserService(
      DependencyModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUserService(httpClient));
  }
}

/*
 * Creates the RegisterService binding by passing an OkHttpClient into the module's
 * provideRegisterService; the client is resolved from the provider when get() is called. The
 * constructor and create() only store the module and provider, so no client is fetched until the
 * first get().
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.user.services.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideRegisterServiceFactory
    implements Factory<RegisterService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideRegisterServiceFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RegisterService get() {
    // The provider is consulted on each call, not once at construction.
    return provideRegisterService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideRegisterServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideRegisterServiceFactory(module, httpClientProvider);
  }

  public static RegisterService provideRegisterService(
      DependencyModule instance, OkHttpClient httpClient) {
    // Null results fail fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterService(httpClient));
  }
}

/*
 * Hands the module's LoginService to the injection graph, built from an OkHttpClient that get()
 * fetches from the client provider on every call. The static provideLoginService holds the call,
 * so other wiring can reuse it without a factory instance.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.user.services.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideLoginServiceFactory
    implements Factory<LoginService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideLoginServiceFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public LoginService get() {
    return provideLoginService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideLoginServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideLoginServiceFactory(module, httpClientProvider);
  }

  public static LoginService provideLoginService(
      DependencyModule instance, OkHttpClient httpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing service fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService(httpClient));
  }
}

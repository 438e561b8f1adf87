/*
 * Produces the LogoutService binding: get() pulls an OkHttpClient from the provider and passes it
 * through the static provideLogoutService to the module. Nothing is stored besides the module and
 * the provider, so each request runs the module method afresh.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.user.services.LogoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideLogoutServiceFactory
    implements Factory<LogoutService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideLogoutServiceFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public LogoutService get() {
    return provideLogoutService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideLogoutServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideLogoutServiceFactory(module, httpClientProvider);
  }

  public static LogoutService provideLogoutService(
      DependencyModule instance, OkHttpClient httpClient) {
    // A null return from the module becomes a NullPointerException at this point instead of an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutService(httpClient));
  }
}

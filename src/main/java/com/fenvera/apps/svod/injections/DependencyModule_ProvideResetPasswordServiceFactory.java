/*
 * Wires a ResetPasswordService into injection: get() resolves the OkHttpClient provider and
 * forwards the client through the static helper to the module's provideResetPasswordService.
 * Besides the module and the provider, the factory holds no state, so repeated get() calls repeat
 * both the provider lookup and the module call.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.user.services.ResetPasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideResetPasswordServiceFactory
    implements Factory<ResetPasswordService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideResetPasswordServiceFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ResetPasswordService get() {
    return provideResetPasswordService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideResetPasswordServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideResetPasswordServiceFactory(module, httpClientProvider);
  }

  public static ResetPasswordService provideResetPasswordService(
      DependencyModule instance, OkHttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, keeping null
    // out of every injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideResetPasswordService(httpClient));
  }
}

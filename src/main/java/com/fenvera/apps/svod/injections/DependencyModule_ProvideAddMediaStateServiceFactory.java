/*
 * Produces AddMediaStateService for the injection graph by resolving an OkHttpClient from its
 * provider and passing it to the module's provideAddMediaStateService. A caller that already holds
 * a client can call the static helper directly.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.mediastates.services.AddMediaStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideAddMediaStateServiceFactory implements Factory<AddMediaStateService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideAddMediaStateServiceFactory(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AddMediaStateService get() {
    return provideAddMediaStateService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideAddMediaStateServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideAddMediaStateServiceFactory(module, httpClientProvider);
  }

  public static AddMediaStateService provideAddMediaStateService(DependencyModule instance,
      OkHttpClient client) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, so
    // callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddMediaStateService(client));
  }
}

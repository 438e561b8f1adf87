/*
 * Supplies an OkHttpClient, the type several factories in this package take through a Provider, by
 * calling the module's provideOkHttpClient with no arguments.
 */
package com.fenvera.apps.svod.injections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DependencyModule module;

  public DependencyModule_ProvideOkHttpClientFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No caching happens here; whether callers share one client depends on what the module method
    // returns on repeated calls.
    return provideOkHttpClient(module);
  }

  public static DependencyModule_ProvideOkHttpClientFactory create(DependencyModule module) {
    return new DependencyModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(DependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}

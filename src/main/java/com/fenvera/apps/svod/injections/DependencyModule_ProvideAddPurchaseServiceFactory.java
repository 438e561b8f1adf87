/*
 * Produces AddPurchaseService for the injection graph. create and the constructor only store the
 * module and the client provider; the client is resolved on each get and handed to the module's
 * provideAddPurchaseService.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.iap.services.AddPurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideAddPurchaseServiceFactory implements Factory<AddPurchaseService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideAddPurchaseServiceFactory(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AddPurchaseService get() {
    return provideAddPurchaseService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideAddPurchaseServiceFactory create(DependencyModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideAddPurchaseServiceFactory(module, httpClientProvider);
  }

  public static AddPurchaseService provideAddPurchaseService(DependencyModule instance,
      OkHttpClient client) {
    // A null from the module method fails here with a NullPointerException rather than being
    // returned from get.
    return Preconditions.checkNotNullFromProvides(instance.provideAddPurchaseService(client));
  }
}

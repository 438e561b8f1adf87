/*
 * Supplies a SendHeartbeatService, the service type the heartbeat manager factory consumes, by
 * giving the module an OkHttpClient drawn from the provider. The constructor and create() only
 * record the module and provider; all the work happens in get().
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.heartbeat.services.SendHeartbeatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideSendHeartbeatServiceFactory
    implements Factory<SendHeartbeatService> {
  private final DependencyModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public DependencyModule_ProvideSendHeartbeatServiceFactory(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SendHeartbeatService get() {
    // Because the client is fetched inside get(), a provider failure surfaces on the first request
    // rather than when the factory is built.
    return provideSendHeartbeatService(module, httpClientProvider.get());
  }

  public static DependencyModule_ProvideSendHeartbeatServiceFactory create(
      DependencyModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DependencyModule_ProvideSendHeartbeatServiceFactory(module, httpClientProvider);
  }

  public static SendHeartbeatService provideSendHeartbeatService(
      DependencyModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendHeartbeatService(httpClient));
  }
}

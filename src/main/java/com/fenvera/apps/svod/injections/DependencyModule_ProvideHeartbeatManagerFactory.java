/*
 * Builds a HeartbeatManager for injection from a SessionCookie and a SendHeartbeatService. Both
 * are pulled from their providers at the moment get() runs and handed to the module's
 * provideHeartbeatManager. The factory holds only the module and the two providers. create() and
 * the constructor wire them, and the static provideHeartbeatManager performs the call and its null
 * check.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.heartbeat.HeartbeatManager;
import com.jalsator.media.account.heartbeat.services.SendHeartbeatService;
import com.jalsator.media.account.session.SessionCookie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideHeartbeatManagerFactory
    implements Factory<HeartbeatManager> {
  private final DependencyModule module;

  private final Provider<SessionCookie> sessionCookieProvider;

  private final Provider<SendHeartbeatService> sendHeartbeatServiceProvider;

  public DependencyModule_ProvideHeartbeatManagerFactory(
      DependencyModule module,
      Provider<SessionCookie> sessionCookieProvider,
      Provider<SendHeartbeatService> sendHeartbeatServiceProvider) {
    this.module = module;
    this.sessionCookieProvider = sessionCookieProvider;
    this.sendHeartbeatServiceProvider = sendHeartbeatServiceProvider;
  }

  @Override
  public HeartbeatManager get() {
    // Java evaluates arguments left to right, so the session cookie is obtained before the
    // heartbeat service. A provider that throws stops the call before the module is reached.
    return provideHeartbeatManager(module, sessionCookieProvider.get(), sendHeartbeatServiceProvider.get());
  }

  public static DependencyModule_ProvideHeartbeatManagerFactory create(
      DependencyModule module,
      Provider<SessionCookie> sessionCookieProvider,
      Provider<SendHeartbeatService> sendHeartbeatServiceProvider) {
    return new DependencyModule_ProvideHeartbeatManagerFactory(module, sessionCookieProvider, sendHeartbeatServiceProvider);
  }

  public static HeartbeatManager provideHeartbeatManager(
      DependencyModule instance, SessionCookie sessionCookie, SendHeartbeatService sendHeartbeatService) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeartbeatManager(sessionCookie, sendHeartbeatService));
  }
}

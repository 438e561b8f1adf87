/*
 * Provides the SessionCookie, the same type the heartbeat manager factory takes through a
 * provider, by calling the module's provideSessionCookie with no inputs.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.session.SessionCookie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideSessionCookieFactory implements Factory<SessionCookie> {
  private final DependencyModule module;

  public DependencyModule_ProvideSessionCookieFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public SessionCookie get() {
    return provideSessionCookie(module);
  }

  public static DependencyModule_ProvideSessionCookieFactory create(DependencyModule module) {
    return new DependencyModule_ProvideSessionCookieFactory(module);
  }

  public static SessionCookie provideSessionCookie(DependencyModule instance) {
    // Each call reaches the module afresh, and a null result raises NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionCookie());
  }
}

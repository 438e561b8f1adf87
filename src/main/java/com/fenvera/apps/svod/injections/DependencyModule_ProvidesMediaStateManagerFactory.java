/*
 * Supplies MediaStateManager instances from a SessionCookie and the add and get media-state
 * services, which it forwards to the module's providesMediaStateManager. Construction only stores
 * the module and three providers. Each get queries the providers in cookie, add, get order and
 * passes their values through the static proxy. The proxy throws when the module returns null, so
 * a MediaStateManager from this factory is never null.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.managers.MediaStateManager;
import com.jalsator.media.account.mediastates.services.AddMediaStateService;
import com.jalsator.media.account.mediastates.services.GetMediaStatesService;
import com.jalsator.media.account.session.SessionCookie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvidesMediaStateManagerFactory implements Factory<MediaStateManager> {
  private final DependencyModule module;

  private final Provider<SessionCookie> p_sessionCookieProvider;

  private final Provider<AddMediaStateService> p_addServiceProvider;

  private final Provider<GetMediaStatesService> p_getServiceProvider;

  public DependencyModule_ProvidesMediaStateManagerFactory(
      DependencyModule module,
      Provider<SessionCookie> p_sessionCookieProvider,
      Provider<AddMediaStateService> p_addServiceProvider,
      Provider<GetMediaStatesService> p_getServiceProvider) {
    this.module = module;
    this.p_sessionCookieProvider = p_sessionCookieProvider;
    this.p_addServiceProvider = p_addServiceProvider;
    this.p_getServiceProvider = p_getServiceProvider;
  }

  @Override
  public MediaStateManager get() {
    // No result is kept between calls, so each get asks all three providers and the module again.
    return providesMediaStateManager(
        module,
        p_sessionCookieProvider.get(),
        p_addServiceProvider.get(),
        p_getServiceProvider.get());
  }

  /**
   * Equivalent to the constructor. It performs no null checks, so a missing provider surfaces only
   * when get runs.
   */
  public static DependencyModule_ProvidesMediaStateManagerFactory create(
      DependencyModule module,
      Provider<SessionCookie> p_sessionCookieProvider,
      Provider<AddMediaStateService> p_addServiceProvider,
      Provider<GetMediaStatesService> p_getServiceProvider) {
    return new DependencyModule_ProvidesMediaStateManagerFactory(
        module, p_sessionCookieProvider, p_addServiceProvider, p_getServiceProvider);
  }

  /** Proxies {@link DependencyModule#providesMediaStateManager(SessionCookie, AddMediaStateService, GetMediaStatesService)}. */
  public static MediaStateManager providesMediaStateManager(
      DependencyModule instance,
      SessionCookie sessionCookie,
      AddMediaStateService addService,
      GetMediaStatesService getService) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMediaStateManager(sessionCookie, addService, getService));
  }
}

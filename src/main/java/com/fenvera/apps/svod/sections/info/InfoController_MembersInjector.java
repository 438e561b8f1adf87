/*
 * Dagger members injector for InfoController. It fills the protected m_router field with a Router
 * taken from the given provider each time injectMembers runs.
 */
package com.fenvera.apps.svod.sections.info;

import com.jalsator.routing.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoController_MembersInjector implements MembersInjector<InfoController> {
  private final Provider<Router> m_routerProvider;

  public InfoController_MembersInjector(Provider<Router> m_routerProvider) {
    this.m_routerProvider = m_routerProvider;
  }

  public static MembersInjector<InfoController> create(Provider<Router> m_routerProvider) {
    return new InfoController_MembersInjector(m_routerProvider);
  }

  @Override
  public void injectMembers(InfoController instance) {
    injectM_router(instance, m_routerProvider.get());
  }

  public static void injectM_router(InfoController instance, Router m_router) {
    // A direct field write works because this class shares InfoController's package and the field
    // is protected.
    instance.m_router = m_router;
  }
}

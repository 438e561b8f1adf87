/*
 * Dagger member injector that sets CastController's CastMediaManager field from a Provider.
 */
package com.fenvera.apps.svod.sections.cast;

import com.jalsator.dependencies.google.cast.media.CastMediaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastController_MembersInjector implements MembersInjector<CastController> {
  private final Provider<CastMediaManager> m_mediaMgrProvider;

  public CastController_MembersInjector(Provider<CastMediaManager> m_mediaMgrProvider) {
    this.m_mediaMgrProvider = m_mediaMgrProvider;
  }

  public static MembersInjector<CastController> create(
      Provider<CastMediaManager> m_mediaMgrProvider) {
    return new CastController_MembersInjector(m_mediaMgrProvider);
  }

  @Override
  public void injectMembers(CastController instance) {
    // The provider is asked for a manager on every injection, so whether instances are shared
    // depends on how that provider is bound.
    injectM_mediaMgr(instance, m_mediaMgrProvider.get());
  }

  public static void injectM_mediaMgr(
      CastController instance, CastMediaManager m_mediaMgr) {
    instance.m_mediaMgr = m_mediaMgr;
  }
}

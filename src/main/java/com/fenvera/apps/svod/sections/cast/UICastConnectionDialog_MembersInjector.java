/*
 * Dagger member injector that fills UICastConnectionDialog's connection manager and media manager
 * fields from two Providers.
 */
package com.fenvera.apps.svod.sections.cast;

import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UICastConnectionDialog_MembersInjector
    implements MembersInjector<UICastConnectionDialog> {
  private final Provider<CastConnectionManager> m_connectionMgrProvider;

  private final Provider<CastMediaManager> m_mediaMgrProvider;

  public UICastConnectionDialog_MembersInjector(
      Provider<CastConnectionManager> m_connectionMgrProvider,
      Provider<CastMediaManager> m_mediaMgrProvider) {
    this.m_connectionMgrProvider = m_connectionMgrProvider;
    this.m_mediaMgrProvider = m_mediaMgrProvider;
  }

  /**
   * Static factory that builds the injector from the two providers, typed as MembersInjector.
   */
  public static MembersInjector<UICastConnectionDialog> create(
      Provider<CastConnectionManager> m_connectionMgrProvider,
      Provider<CastMediaManager> m_mediaMgrProvider) {
    return new UICastConnectionDialog_MembersInjector(m_connectionMgrProvider, m_mediaMgrProvider);
  }

  @Override
  public void injectMembers(UICastConnectionDialog instance) {
    // Each injectMembers call asks both providers again, setting the connection manager first and
    // the media manager second.
    injectM_connectionMgr(instance, m_connectionMgrProvider.get());
    injectM_mediaMgr(instance, m_mediaMgrProvider.get());
  }

  /**
   * The static setters assign a field directly with an instance the caller already holds, without
   * going through the providers.
   */
  public static void injectM_connectionMgr(
      UICastConnectionDialog instance,
      CastConnectionManager m_connectionMgr) {
    instance.m_connectionMgr = m_connectionMgr;
  }

  public static void injectM_mediaMgr(
      UICastConnectionDialog instance, CastMediaManager m_mediaMgr) {
    instance.m_mediaMgr = m_mediaMgr;
  }
}

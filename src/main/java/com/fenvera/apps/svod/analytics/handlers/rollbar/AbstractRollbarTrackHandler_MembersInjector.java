/*
 * Dagger members injector that fills AbstractRollbarTrackHandler's m_session from a SessionCookie
 * provider. injectMembers asks the provider for a value on each call and passes it to the static
 * setter, which assigns the field directly. This works because both classes are in the same
 * package.
 */
package com.fenvera.apps.svod.analytics.handlers.rollbar;

import com.jalsator.media.account.session.SessionCookie;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractRollbarTrackHandler_MembersInjector implements MembersInjector<AbstractRollbarTrackHandler> {
  private final Provider<SessionCookie> m_sessionProvider;

  public AbstractRollbarTrackHandler_MembersInjector(Provider<SessionCookie> m_sessionProvider) {
    this.m_sessionProvider = m_sessionProvider;
  }

  public static MembersInjector<AbstractRollbarTrackHandler> create(Provider<SessionCookie> m_sessionProvider) {
    return new AbstractRollbarTrackHandler_MembersInjector(m_sessionProvider);
  }

  @Override
  public void injectMembers(AbstractRollbarTrackHandler instance) {
    // The provider is asked once per injected instance, so the binding's scope decides whether
    // handlers share one SessionCookie.
    injectM_session(instance, m_sessionProvider.get());
  }

  public static void injectM_session(AbstractRollbarTrackHandler instance, SessionCookie m_session) {
    instance.m_session = m_session;
  }
}

/*
 * Dagger members injector for ErrorHandler. injectMembers takes one SessionCookie from the
 * provider per call, and the static injectM_session assigns it straight to the protected field in
 * the same package.
 */
package com.fenvera.apps.svod.analytics.handlers.rollbar;

import com.jalsator.media.account.session.SessionCookie;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorHandler_MembersInjector implements MembersInjector<ErrorHandler> {
  private final Provider<SessionCookie> m_sessionProvider;

  public ErrorHandler_MembersInjector(Provider<SessionCookie> m_sessionProvider) {
    this.m_sessionProvider = m_sessionProvider;
  }

  public static MembersInjector<ErrorHandler> create(Provider<SessionCookie> m_sessionProvider) {
    return new ErrorHandler_MembersInjector(m_sessionProvider);
  }

  @Override
  public void injectMembers(ErrorHandler instance) {
    // The provider is looked up fresh for each instance, and the binding's scope decides whether
    // instances share the value.
    injectM_session(instance, m_sessionProvider.get());
  }

  public static void injectM_session(ErrorHandler instance, SessionCookie m_session) {
    instance.m_session = m_session;
  }
}

/*
 * Implements Dagger's MembersInjector for WatchNextWorker. It keeps Providers for
 * GetHistoryService and SessionCookie, and injectMembers assigns one instance of each directly to
 * the worker's service and session fields.
 */
package com.fenvera.apps.svod.channels.watchnext;

import com.fenvera.apps.svod.sections.history.services.GetHistoryService;
import com.jalsator.media.account.session.SessionCookie;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchNextWorker_MembersInjector implements MembersInjector<WatchNextWorker> {
  private final Provider<GetHistoryService> serviceProvider;

  private final Provider<SessionCookie> sessionProvider;

  public WatchNextWorker_MembersInjector(Provider<GetHistoryService> serviceProvider,
      Provider<SessionCookie> sessionProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<WatchNextWorker> create(
      Provider<GetHistoryService> serviceProvider, Provider<SessionCookie> sessionProvider) {
    return new WatchNextWorker_MembersInjector(serviceProvider, sessionProvider);
  }

  @Override
  public void injectMembers(WatchNextWorker instance) {
    // Both providers are queried on every injection, so the worker gets whatever instances their
    // scopes hand out, for example the same SessionCookie each time if it is scoped as a
    // singleton.
    injectService(instance, serviceProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectService(WatchNextWorker instance, GetHistoryService service) {
    instance.service = service;
  }

  public static void injectSession(WatchNextWorker instance, SessionCookie session) {
    instance.session = session;
  }
}

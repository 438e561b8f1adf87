/*
 * Fills MovieController's five injected fields. It keeps one provider per dependency, and
 * injectMembers asks each provider for a value on every call and writes it into the controller:
 * service, router, likes manager, media state manager, then tracking manager. Each static injectM_
 * method sets one field and can be used with a value obtained elsewhere. The controller requests
 * injection in onCreate.
 */
package com.fenvera.apps.svod.sections.movies;

import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.movies.services.GetMovieService;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieController_MembersInjector implements MembersInjector<MovieController> {
  private final Provider<GetMovieService> m_serviceProvider;

  private final Provider<ContentRouter> m_routerProvider;

  private final Provider<LikesManager> m_likesMgrProvider;

  private final Provider<MediaStateManager> m_titleStateMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  /**
   * Only keeps the providers; no value is requested until injectMembers runs.
   */
  public MovieController_MembersInjector(Provider<GetMovieService> m_serviceProvider,
      Provider<ContentRouter> m_routerProvider, Provider<LikesManager> m_likesMgrProvider,
      Provider<MediaStateManager> m_titleStateMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_serviceProvider = m_serviceProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_likesMgrProvider = m_likesMgrProvider;
    this.m_titleStateMgrProvider = m_titleStateMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  /**
   * Same as the constructor, offered as a static factory.
   */
  public static MembersInjector<MovieController> create(
      Provider<GetMovieService> m_serviceProvider, Provider<ContentRouter> m_routerProvider,
      Provider<LikesManager> m_likesMgrProvider,
      Provider<MediaStateManager> m_titleStateMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new MovieController_MembersInjector(m_serviceProvider, m_routerProvider,
        m_likesMgrProvider, m_titleStateMgrProvider, m_trackingMgrProvider);
  }

  /**
   * Each get runs on every injection, so whether two controllers share an instance depends on the
   * providers.
   */
  @Override
  public void injectMembers(MovieController instance) {
    injectM_service(instance, m_serviceProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_likesMgr(instance, m_likesMgrProvider.get());
    injectM_titleStateMgr(instance, m_titleStateMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  public static void injectM_service(MovieController instance, GetMovieService m_service) {
    instance.m_service = m_service;
  }

  public static void injectM_router(MovieController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_likesMgr(MovieController instance, LikesManager m_likesMgr) {
    instance.m_likesMgr = m_likesMgr;
  }

  public static void injectM_titleStateMgr(MovieController instance,
      MediaStateManager m_titleStateMgr) {
    instance.m_titleStateMgr = m_titleStateMgr;
  }

  public static void injectM_trackingMgr(MovieController instance,
      TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}

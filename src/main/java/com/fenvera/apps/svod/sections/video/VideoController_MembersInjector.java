/*
 * Fills VideoController's twelve injected fields from twelve Providers. The constructor, or the
 * static create, stores one Provider per dependency. injectMembers then calls get on each Provider
 * and passes the result to a static per-field method that assigns it directly into the controller.
 * Whether a call yields a shared or a fresh instance is up to each Provider, and the fields are
 * set in a fixed order, alphabetical by field name.
 */
package com.fenvera.apps.svod.sections.video;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.channels.watchnext.WatchNextSynchronizer;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.managers.MediaStateManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.media.account.crypto.DecryptService;
import com.jalsator.media.account.heartbeat.HeartbeatManager;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Lives in VideoController's package because the assignments below write protected fields, which
 * only code in the same package or a subclass may access.
 */
public final class VideoController_MembersInjector implements MembersInjector<VideoController> {
  /**
   * The Providers are kept unresolved; nothing is fetched until injectMembers runs, so building
   * the injector creates no dependencies.
   */
  private final Provider<CastMediaManager> m_castMediaMgrProvider;

  private final Provider<DecryptService> m_decryptServiceProvider;

  private final Provider<GoogleAPIChecker> m_googleAPICheckerProvider;

  private final Provider<HeartbeatManager> m_heartbeatMgrProvider;

  private final Provider<Model> m_modelProvider;

  private final Provider<ContentRouter> m_routerProvider;

  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  private final Provider<GetTitleService> m_titleServiceProvider;

  private final Provider<MediaStateManager> m_titleStateMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<UserManager> m_userMgrProvider;

  private final Provider<WatchNextSynchronizer> watchNextProvider;

  /**
   * Argument order matches create and the field declarations, alphabetical by field name.
   */
  public VideoController_MembersInjector(Provider<CastMediaManager> m_castMediaMgrProvider, Provider<DecryptService> m_decryptServiceProvider, Provider<GoogleAPIChecker> m_googleAPICheckerProvider, Provider<HeartbeatManager> m_heartbeatMgrProvider, Provider<Model> m_modelProvider, Provider<ContentRouter> m_routerProvider, Provider<ISubscriptionManager> m_subscriptionMgrProvider, Provider<GetTitleService> m_titleServiceProvider, Provider<MediaStateManager> m_titleStateMgrProvider, Provider<TrackingManager> m_trackingMgrProvider, Provider<UserManager> m_userMgrProvider, Provider<WatchNextSynchronizer> watchNextProvider) {
    this.m_castMediaMgrProvider = m_castMediaMgrProvider;
    this.m_decryptServiceProvider = m_decryptServiceProvider;
    this.m_googleAPICheckerProvider = m_googleAPICheckerProvider;
    this.m_heartbeatMgrProvider = m_heartbeatMgrProvider;
    this.m_modelProvider = m_modelProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
    this.m_titleServiceProvider = m_titleServiceProvider;
    this.m_titleStateMgrProvider = m_titleStateMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
    this.watchNextProvider = watchNextProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<VideoController> create(Provider<CastMediaManager> m_castMediaMgrProvider, Provider<DecryptService> m_decryptServiceProvider, Provider<GoogleAPIChecker> m_googleAPICheckerProvider, Provider<HeartbeatManager> m_heartbeatMgrProvider, Provider<Model> m_modelProvider, Provider<ContentRouter> m_routerProvider, Provider<ISubscriptionManager> m_subscriptionMgrProvider, Provider<GetTitleService> m_titleServiceProvider, Provider<MediaStateManager> m_titleStateMgrProvider, Provider<TrackingManager> m_trackingMgrProvider, Provider<UserManager> m_userMgrProvider, Provider<WatchNextSynchronizer> watchNextProvider) {
    return new VideoController_MembersInjector(m_castMediaMgrProvider, m_decryptServiceProvider, m_googleAPICheckerProvider, m_heartbeatMgrProvider, m_modelProvider, m_routerProvider, m_subscriptionMgrProvider, m_titleServiceProvider, m_titleStateMgrProvider, m_trackingMgrProvider, m_userMgrProvider, watchNextProvider);
  }

  @Override
  public void injectMembers(VideoController instance) {
    // Each field costs one get call per injection, so injecting two controllers asks every
    // Provider twice.
    injectM_castMediaMgr(instance, m_castMediaMgrProvider.get());
    injectM_decryptService(instance, m_decryptServiceProvider.get());
    injectM_googleAPIChecker(instance, m_googleAPICheckerProvider.get());
    injectM_heartbeatMgr(instance, m_heartbeatMgrProvider.get());
    injectM_model(instance, m_modelProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
    injectM_titleService(instance, m_titleServiceProvider.get());
    injectM_titleStateMgr(instance, m_titleStateMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
    injectWatchNext(instance, watchNextProvider.get());
  }

  /**
   * Each static method assigns exactly one field and leaves the others untouched, so a single
   * dependency can be set without going through the Providers.
   */
  public static void injectM_castMediaMgr(VideoController instance, CastMediaManager m_castMediaMgr) {
    instance.m_castMediaMgr = m_castMediaMgr;
  }

  public static void injectM_decryptService(VideoController instance, DecryptService m_decryptService) {
    instance.m_decryptService = m_decryptService;
  }

  public static void injectM_googleAPIChecker(VideoController instance, GoogleAPIChecker m_googleAPIChecker) {
    instance.m_googleAPIChecker = m_googleAPIChecker;
  }

  /**
   * This is the manager that VideoController null-checks in onResume; onCreateView and onPause use
   * it without a check.
   */
  public static void injectM_heartbeatMgr(VideoController instance, HeartbeatManager m_heartbeatMgr) {
    instance.m_heartbeatMgr = m_heartbeatMgr;
  }

  public static void injectM_model(VideoController instance, Model m_model) {
    instance.m_model = m_model;
  }

  public static void injectM_router(VideoController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_subscriptionMgr(VideoController instance, ISubscriptionManager m_subscriptionMgr) {
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }

  public static void injectM_titleService(VideoController instance, GetTitleService m_titleService) {
    instance.m_titleService = m_titleService;
  }

  public static void injectM_titleStateMgr(VideoController instance, MediaStateManager m_titleStateMgr) {
    instance.m_titleStateMgr = m_titleStateMgr;
  }

  public static void injectM_trackingMgr(VideoController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_userMgr(VideoController instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }

  /**
   * This field alone lacks the m_ prefix, so its method is named injectWatchNext.
   */
  public static void injectWatchNext(VideoController instance, WatchNextSynchronizer watchNext) {
    instance.watchNext = watchNext;
  }
}

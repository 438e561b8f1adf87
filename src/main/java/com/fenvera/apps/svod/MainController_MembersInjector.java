/*
 * Fills the dependency fields of a MainController from nine Providers, through Dagger's
 * MembersInjector interface. The constructor and the create factory only store the providers, so
 * nothing is fetched until injectMembers runs. injectMembers calls each provider's get once and
 * passes the value to the matching static inject method. Those methods write straight into
 * MainController's fields, so the fields must stay visible to this package and keep these names
 * and types.
 */
package com.fenvera.apps.svod;

import com.fenvera.apps.svod.channels.preview.PreviewSynchronizer;
import com.fenvera.apps.svod.channels.watchnext.WatchNextSynchronizer;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.routing.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of MainController objects. Each injectMembers call asks every
 * provider again, so whether two controllers share a dependency depends on how its provider is
 * bound.
 */
public final class MainController_MembersInjector implements MembersInjector<MainController> {
  private final Provider<CastConnectionManager> m_castMgrProvider;

  private final Provider<CastMediaManager> m_castMediaMgrProvider;

  private final Provider<GoogleAPIChecker> m_googleAPICheckerProvider;

  private final Provider<PreviewSynchronizer> previewProvider;

  private final Provider<Router> m_routerProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  private final Provider<UserManager> m_userMgrProvider;

  private final Provider<WatchNextSynchronizer> watchNextProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency.
   */
  public MainController_MembersInjector(
      Provider<CastConnectionManager> m_castMgrProvider,
      Provider<CastMediaManager> m_castMediaMgrProvider,
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<PreviewSynchronizer> previewProvider,
      Provider<Router> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<UserManager> m_userMgrProvider,
      Provider<WatchNextSynchronizer> watchNextProvider) {
    this.m_castMgrProvider = m_castMgrProvider;
    this.m_castMediaMgrProvider = m_castMediaMgrProvider;
    this.m_googleAPICheckerProvider = m_googleAPICheckerProvider;
    this.previewProvider = previewProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
    this.m_userMgrProvider = m_userMgrProvider;
    this.watchNextProvider = watchNextProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * can pass it wherever an injector for MainController is expected.
   */
  public static MembersInjector<MainController> create(
      Provider<CastConnectionManager> m_castMgrProvider,
      Provider<CastMediaManager> m_castMediaMgrProvider,
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<PreviewSynchronizer> previewProvider,
      Provider<Router> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<UserManager> m_userMgrProvider,
      Provider<WatchNextSynchronizer> watchNextProvider) {
    return new MainController_MembersInjector(
        m_castMgrProvider,
        m_castMediaMgrProvider,
        m_googleAPICheckerProvider,
        previewProvider,
        m_routerProvider,
        m_trackingMgrProvider,
        m_subscriptionMgrProvider,
        m_userMgrProvider,
        watchNextProvider);
  }

  /**
   * Calls get on all nine providers in field order and assigns each result before fetching the
   * next one. If a provider throws, the fields after it keep their old values. A null instance
   * throws NullPointerException at the first assignment, after the cast connection provider has
   * already been called.
   */
  @Override
  public void injectMembers(MainController instance) {
    injectM_castMgr(instance, m_castMgrProvider.get());
    injectM_castMediaMgr(instance, m_castMediaMgrProvider.get());
    injectM_googleAPIChecker(instance, m_googleAPICheckerProvider.get());
    injectPreview(instance, previewProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
    injectM_userMgr(instance, m_userMgrProvider.get());
    injectWatchNext(instance, watchNextProvider.get());
  }

  /**
   * Each static injector sets exactly one field and can be called on its own, for example to put a
   * test double into a single field without using the providers.
   */
  public static void injectM_castMgr(MainController instance, CastConnectionManager m_castMgr) {
    instance.m_castMgr = m_castMgr;
  }

  public static void injectM_castMediaMgr(MainController instance, CastMediaManager m_castMediaMgr) {
    instance.m_castMediaMgr = m_castMediaMgr;
  }

  public static void injectM_googleAPIChecker(MainController instance, GoogleAPIChecker m_googleAPIChecker) {
    instance.m_googleAPIChecker = m_googleAPIChecker;
  }

  public static void injectPreview(MainController instance, PreviewSynchronizer preview) {
    instance.preview = preview;
  }

  public static void injectM_router(MainController instance, Router m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_trackingMgr(MainController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_subscriptionMgr(
      MainController instance, ISubscriptionManager m_subscriptionMgr) {
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }

  public static void injectM_userMgr(MainController instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }

  public static void injectWatchNext(MainController instance, WatchNextSynchronizer watchNext) {
    instance.watchNext = watchNext;
  }
}

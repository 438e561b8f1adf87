/*
 * Dagger members injector for FeaturedController. It keeps one provider for each of the
 * controller's three @Inject fields. injectMembers pulls a value from each provider and assigns it
 * straight to the protected field, which it can reach because both classes share a package. The
 * static inject methods allow a single field to be set on its own.
 */
package com.fenvera.apps.svod.sections.featured;

import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.featured.services.GetFeaturedService;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedController_MembersInjector implements MembersInjector<FeaturedController> {
  private final Provider<GetFeaturedService> m_dataServiceProvider;

  private final Provider<ContentRouter> m_routerProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public FeaturedController_MembersInjector(
      Provider<GetFeaturedService> m_dataServiceProvider,
      Provider<ContentRouter> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_dataServiceProvider = m_dataServiceProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<FeaturedController> create(
      Provider<GetFeaturedService> m_dataServiceProvider,
      Provider<ContentRouter> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new FeaturedController_MembersInjector(
        m_dataServiceProvider, m_routerProvider, m_trackingMgrProvider);
  }

  /**
   * get is called on every provider at each injection, so whether an instance is new or shared
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(FeaturedController instance) {
    injectM_dataService(instance, m_dataServiceProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  public static void injectM_dataService(
      FeaturedController instance, GetFeaturedService m_dataService) {
    instance.m_dataService = m_dataService;
  }

  public static void injectM_router(
      FeaturedController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_trackingMgr(
      FeaturedController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}

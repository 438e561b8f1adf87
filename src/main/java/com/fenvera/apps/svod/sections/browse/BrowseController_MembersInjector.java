/*
 * A Dagger members injector that sets BrowseController's three injected fields from providers.
 * injectMembers asks each provider for a value in turn and passes it to a static setter that
 * writes the field directly. This works because the fields are protected and this class is in the
 * same package. create builds an injector from the three providers.
 */
package com.fenvera.apps.svod.sections.browse;

import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.browse.services.GetBrowseService;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseController_MembersInjector implements MembersInjector<BrowseController> {
  private final Provider<GetBrowseService> m_dataServiceProvider;
  private final Provider<ContentRouter> m_routerProvider;
  private final Provider<TrackingManager> m_trackingMgrProvider;

  public BrowseController_MembersInjector(
      Provider<GetBrowseService> m_dataServiceProvider,
      Provider<ContentRouter> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_dataServiceProvider = m_dataServiceProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<BrowseController> create(
      Provider<GetBrowseService> m_dataServiceProvider,
      Provider<ContentRouter> m_routerProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new BrowseController_MembersInjector(
        m_dataServiceProvider, m_routerProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(BrowseController instance) {
    // Each get may yield a new or shared instance, depending on how the provider is bound. The
    // fields are set in order: data service, router, tracking manager.
    injectM_dataService(instance, m_dataServiceProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  /**
   * Static, so one field can be set without building an injector.
   */
  public static void injectM_dataService(
      BrowseController instance, GetBrowseService m_dataService) {
    instance.m_dataService = m_dataService;
  }

  public static void injectM_router(
      BrowseController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_trackingMgr(
      BrowseController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}

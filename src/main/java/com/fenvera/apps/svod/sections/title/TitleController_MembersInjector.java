/*
 * Dagger members injector that fills TitleController's three @Inject fields from providers. The
 * constructor, or create, stores one provider per field. injectMembers calls get on each provider
 * and assigns the result through the static inject methods. Those methods write the protected
 * fields directly, which works because they sit in the same package. Each injectMembers call asks
 * the providers again, so whether instances are shared depends on the providers' scopes.
 */
package com.fenvera.apps.svod.sections.title;

import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitleController_MembersInjector implements MembersInjector<TitleController> {
  private final Provider<ContentRouter> m_routerProvider;
  private final Provider<GetTitleService> m_serviceProvider;
  private final Provider<TrackingManager> m_trackingMgrProvider;

  public TitleController_MembersInjector(
      Provider<ContentRouter> m_routerProvider,
      Provider<GetTitleService> m_serviceProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_routerProvider = m_routerProvider;
    this.m_serviceProvider = m_serviceProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<TitleController> create(
      Provider<ContentRouter> m_routerProvider,
      Provider<GetTitleService> m_serviceProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new TitleController_MembersInjector(
        m_routerProvider, m_serviceProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(TitleController instance) {
    // Fields are set in the order router, service, tracking manager; each assignment is
    // independent of the others.
    injectM_router(instance, m_routerProvider.get());
    injectM_service(instance, m_serviceProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  public static void injectM_router(TitleController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_service(TitleController instance, GetTitleService m_service) {
    instance.m_service = m_service;
  }

  public static void injectM_trackingMgr(TitleController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}

/*
 * Dagger members injector for SearchController that fills its four injected fields from four
 * Providers. The constructor and the static create factory just store the Providers. injectMembers
 * asks each one for a value and hands it to a static helper that writes one protected field.
 */
package com.fenvera.apps.svod.sections.search;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.services.Search;
import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchController_MembersInjector implements MembersInjector<SearchController> {
  private final Provider<Model> m_modelProvider;

  private final Provider<ContentRouter> m_routerProvider;

  private final Provider<Search> m_searchProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public SearchController_MembersInjector(Provider<Model> m_modelProvider,
      Provider<ContentRouter> m_routerProvider, Provider<Search> m_searchProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_modelProvider = m_modelProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_searchProvider = m_searchProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<SearchController> create(Provider<Model> m_modelProvider,
      Provider<ContentRouter> m_routerProvider, Provider<Search> m_searchProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    // Equivalent to the constructor; Dagger-built components obtain the injector through this
    // factory.
    return new SearchController_MembersInjector(m_modelProvider, m_routerProvider, m_searchProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(SearchController instance) {
    // Each field write is independent, so the order of these four calls does not matter; every
    // call takes a fresh get() from its Provider.
    injectM_model(instance, m_modelProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_search(instance, m_searchProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  /**
   * Static so a single field can be set on its own, outside injectMembers.
   */
  public static void injectM_model(SearchController instance, Model m_model) {
    instance.m_model = m_model;
  }

  public static void injectM_router(SearchController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  /**
   * The Search service written here is the one performSearch uses for every query.
   */
  public static void injectM_search(SearchController instance, Search m_search) {
    instance.m_search = m_search;
  }

  public static void injectM_trackingMgr(SearchController instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}

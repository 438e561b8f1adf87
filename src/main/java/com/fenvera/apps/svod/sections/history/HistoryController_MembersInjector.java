/*
 * Dagger members injector for HistoryController, holding one provider for each of its three
 * injected fields. injectMembers asks each provider for a value and writes it straight into the
 * protected field, in the order model, router, service. The static inject methods let each field
 * be set on its own.
 */
package com.fenvera.apps.svod.sections.history;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.history.services.GetHistoryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryController_MembersInjector implements MembersInjector<HistoryController> {
  private final Provider<Model> m_modelProvider;

  private final Provider<ContentRouter> m_routerProvider;

  private final Provider<GetHistoryService> m_serviceProvider;

  public HistoryController_MembersInjector(
      Provider<Model> m_modelProvider,
      Provider<ContentRouter> m_routerProvider,
      Provider<GetHistoryService> m_serviceProvider) {
    this.m_modelProvider = m_modelProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_serviceProvider = m_serviceProvider;
  }

  public static MembersInjector<HistoryController> create(
      Provider<Model> m_modelProvider,
      Provider<ContentRouter> m_routerProvider,
      Provider<GetHistoryService> m_serviceProvider) {
    return new HistoryController_MembersInjector(m_modelProvider, m_routerProvider, m_serviceProvider);
  }

  @Override
  public void injectMembers(HistoryController instance) {
    // get is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectM_model(instance, m_modelProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_service(instance, m_serviceProvider.get());
  }

  /**
   * A direct field write works because this class is in the same package as HistoryController's
   * protected fields.
   */
  public static void injectM_model(HistoryController instance, Model m_model) {
    instance.m_model = m_model;
  }

  public static void injectM_router(HistoryController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_service(HistoryController instance, GetHistoryService m_service) {
    instance.m_service = m_service;
  }
}

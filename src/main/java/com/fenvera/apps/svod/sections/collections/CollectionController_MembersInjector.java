/*
 * A Dagger members injector that fills the four @Inject fields of CollectionController from
 * providers. injectMembers calls get() on every provider each time it runs, so whether instances
 * are shared is decided by the providers, not here. The static injectM_ methods each set one field
 * and can also be called on their own. They write protected fields directly, which works because
 * this class sits in the same package.
 */
package com.fenvera.apps.svod.sections.collections;

import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.collections.services.GetCollectionService;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionController_MembersInjector implements MembersInjector<CollectionController> {
  /**
   * The providers are fixed at construction and used for every instance this injector fills.
   */
  private final Provider<GetCollectionService> m_serviceProvider;
  private final Provider<LikesManager> m_likesMgrProvider;
  private final Provider<ContentRouter> m_routerProvider;
  private final Provider<MediaStateManager> m_titleStateMgrProvider;

  public CollectionController_MembersInjector(Provider<GetCollectionService> m_serviceProvider,
      Provider<LikesManager> m_likesMgrProvider, Provider<ContentRouter> m_routerProvider,
      Provider<MediaStateManager> m_titleStateMgrProvider) {
    this.m_serviceProvider = m_serviceProvider;
    this.m_likesMgrProvider = m_likesMgrProvider;
    this.m_routerProvider = m_routerProvider;
    this.m_titleStateMgrProvider = m_titleStateMgrProvider;
  }

  /**
   * A static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<CollectionController> create(
      Provider<GetCollectionService> m_serviceProvider,
      Provider<LikesManager> m_likesMgrProvider, Provider<ContentRouter> m_routerProvider,
      Provider<MediaStateManager> m_titleStateMgrProvider) {
    return new CollectionController_MembersInjector(
        m_serviceProvider, m_likesMgrProvider, m_routerProvider, m_titleStateMgrProvider);
  }

  @Override
  public void injectMembers(CollectionController instance) {
    // Fields are filled in declaration order, one provider lookup each.
    injectM_service(instance, m_serviceProvider.get());
    injectM_likesMgr(instance, m_likesMgrProvider.get());
    injectM_router(instance, m_routerProvider.get());
    injectM_titleStateMgr(instance, m_titleStateMgrProvider.get());
  }

  public static void injectM_service(
      CollectionController instance, GetCollectionService m_service) {
    instance.m_service = m_service;
  }

  public static void injectM_likesMgr(CollectionController instance, LikesManager m_likesMgr) {
    instance.m_likesMgr = m_likesMgr;
  }

  public static void injectM_router(CollectionController instance, ContentRouter m_router) {
    instance.m_router = m_router;
  }

  public static void injectM_titleStateMgr(
      CollectionController instance, MediaStateManager m_titleStateMgr) {
    instance.m_titleStateMgr = m_titleStateMgr;
  }
}

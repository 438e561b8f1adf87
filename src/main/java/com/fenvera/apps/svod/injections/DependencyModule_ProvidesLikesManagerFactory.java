/*
 * Supplies LikesManager instances by combining a SessionCookie with the add, delete and get like
 * services. The constructor or create records the module and the four providers without touching
 * them. get then pulls one value from each provider, in cookie, add, delete, get order, and passes
 * them to the module's providesLikesManager through the static proxy. The proxy rejects a null
 * return. Because nothing is cached here, every get call produces whatever the module returns for
 * that call.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.managers.LikesManager;
import com.jalsator.media.account.likes.services.AddLikeService;
import com.jalsator.media.account.likes.services.DeleteLikeService;
import com.jalsator.media.account.likes.services.GetLikesService;
import com.jalsator.media.account.session.SessionCookie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvidesLikesManagerFactory implements Factory<LikesManager> {
  private final DependencyModule module;

  /**
   * The cookie is read from this provider on each get, so a manager built later receives whatever
   * the provider yields at that time rather than a value captured at construction.
   */
  private final Provider<SessionCookie> p_sessionCookieProvider;

  private final Provider<AddLikeService> p_addServiceProvider;

  private final Provider<DeleteLikeService> p_deleteServiceProvider;

  private final Provider<GetLikesService> p_getServiceProvider;

  public DependencyModule_ProvidesLikesManagerFactory(
      DependencyModule module,
      Provider<SessionCookie> p_sessionCookieProvider,
      Provider<AddLikeService> p_addServiceProvider,
      Provider<DeleteLikeService> p_deleteServiceProvider,
      Provider<GetLikesService> p_getServiceProvider) {
    this.module = module;
    this.p_sessionCookieProvider = p_sessionCookieProvider;
    this.p_addServiceProvider = p_addServiceProvider;
    this.p_deleteServiceProvider = p_deleteServiceProvider;
    this.p_getServiceProvider = p_getServiceProvider;
  }

  @Override
  public LikesManager get() {
    return providesLikesManager(
        module,
        p_sessionCookieProvider.get(),
        p_addServiceProvider.get(),
        p_deleteServiceProvider.get(),
        p_getServiceProvider.get());
  }

  public static DependencyModule_ProvidesLikesManagerFactory create(
      DependencyModule module,
      Provider<SessionCookie> p_sessionCookieProvider,
      Provider<AddLikeService> p_addServiceProvider,
      Provider<DeleteLikeService> p_deleteServiceProvider,
      Provider<GetLikesService> p_getServiceProvider) {
    return new DependencyModule_ProvidesLikesManagerFactory(
        module, p_sessionCookieProvider, p_addServiceProvider, p_deleteServiceProvider, p_getServiceProvider);
  }

  /** Proxies {@link DependencyModule#providesLikesManager(SessionCookie, AddLikeService, DeleteLikeService, GetLikesService)}. */
  public static LikesManager providesLikesManager(
      DependencyModule instance,
      SessionCookie sessionCookie,
      AddLikeService addService,
      DeleteLikeService deleteService,
      GetLikesService getService) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesLikesManager(sessionCookie, addService, deleteService, getService));
  }
}

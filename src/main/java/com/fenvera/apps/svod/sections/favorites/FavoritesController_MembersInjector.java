/*
 * Dagger member injector for FavoritesController. It keeps one Provider per injected field. On
 * injectMembers it takes a value from each provider and writes it straight into the controller's
 * protected fields, which same-package access allows. Each static inject method sets a single
 * field and can be used on its own.
 */
package com.fenvera.apps.svod.sections.favorites;

import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.favorites.services.GetFavoritesService;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesController_MembersInjector
implements MembersInjector<FavoritesController> {
    /**
     * Providers are held instead of values, so each injectMembers call asks them again; whether
     * that gives a new instance depends on how the provider is bound.
     */
    private final Provider<LikesManager> m_likesMgrProvider;
    private final Provider<ContentRouter> m_routerProvider;
    private final Provider<GetFavoritesService> m_serviceProvider;
    private final Provider<MediaStateManager> m_titleStateMgrProvider;

    public FavoritesController_MembersInjector(Provider<LikesManager> m_likesMgrProvider, Provider<ContentRouter> m_routerProvider, Provider<GetFavoritesService> m_serviceProvider, Provider<MediaStateManager> m_titleStateMgrProvider)
    {
        this.m_likesMgrProvider = m_likesMgrProvider;
        this.m_routerProvider = m_routerProvider;
        this.m_serviceProvider = m_serviceProvider;
        this.m_titleStateMgrProvider = m_titleStateMgrProvider;
    }

    /**
     * Factory taking the same arguments as the constructor, in the same order.
     */
    public static MembersInjector<FavoritesController> create(Provider<LikesManager> likesMgrProvider, Provider<ContentRouter> routerProvider, Provider<GetFavoritesService> serviceProvider, Provider<MediaStateManager> titleStateMgrProvider)
    {
        return new FavoritesController_MembersInjector(likesMgrProvider, routerProvider, serviceProvider, titleStateMgrProvider);
    }

    @Override
    public void injectMembers(FavoritesController instance)
    {
        // Each provider's get() is called once per injection, in this order: likes manager,
        // router, service, state manager.
        injectM_likesMgr(instance, this.m_likesMgrProvider.get());
        injectM_router(instance, this.m_routerProvider.get());
        injectM_service(instance, this.m_serviceProvider.get());
        injectM_titleStateMgr(instance, this.m_titleStateMgrProvider.get());
    }

    public static void injectM_likesMgr(FavoritesController instance, LikesManager m_likesMgr)
    {
        instance.m_likesMgr = m_likesMgr;
    }

    public static void injectM_router(FavoritesController instance, ContentRouter m_router)
    {
        instance.m_router = m_router;
    }

    public static void injectM_service(FavoritesController instance, GetFavoritesService m_service)
    {
        instance.m_service = m_service;
    }

    public static void injectM_titleStateMgr(FavoritesController instance, MediaStateManager m_titleStateMgr)
    {
        instance.m_titleStateMgr = m_titleStateMgr;
    }
}

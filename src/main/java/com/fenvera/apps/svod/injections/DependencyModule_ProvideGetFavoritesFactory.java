/*
 * Builds a GetFavoritesService from three dependencies: a LikesManager, a GetCollections and a
 * GetTitles. Each comes from its own Provider and is resolved only inside get(). The resolved
 * values go, with the module, to the static provideGetFavorites, which calls the module's method
 * of the same name and rejects a null return.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.favorites.services.GetFavoritesService;
import com.fenvera.managers.LikesManager;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideGetFavoritesFactory
  implements Factory<GetFavoritesService>
{
  private final DependencyModule module;
  private final Provider<LikesManager> likesMgrProvider;
  private final Provider<GetCollections> getCollectionsProvider;
  private final Provider<GetTitles> getTitlesProvider;

  /**
   * All three providers are held without being called, so no manager or service is created while
   * the factory is built.
   */
  public DependencyModule_ProvideGetFavoritesFactory(DependencyModule module, Provider<LikesManager> likesMgrProvider, Provider<GetCollections> getCollectionsProvider, Provider<GetTitles> getTitlesProvider)
  {
    this.module = module;
    this.likesMgrProvider = likesMgrProvider;
    this.getCollectionsProvider = getCollectionsProvider;
    this.getTitlesProvider = getTitlesProvider;
  }

  @Override
  public GetFavoritesService get()
  {
    // The arguments are evaluated in order: likes manager first, then collections, then titles. An
    // exception from an earlier provider leaves the later ones uncalled. Because nothing is
    // cached, two get() calls mean six provider lookups and two module calls.
    return provideGetFavorites(this.module, this.likesMgrProvider.get(), this.getCollectionsProvider.get(), this.getTitlesProvider.get());
  }

  public static DependencyModule_ProvideGetFavoritesFactory create(DependencyModule module, Provider<LikesManager> likesMgrProvider, Provider<GetCollections> getCollectionsProvider, Provider<GetTitles> getTitlesProvider)
  {
    return new DependencyModule_ProvideGetFavoritesFactory(module, likesMgrProvider, getCollectionsProvider, getTitlesProvider);
  }

  public static GetFavoritesService provideGetFavorites(DependencyModule module, LikesManager likesMgr, GetCollections getCollections, GetTitles getTitles)
  {
    // The module must return a non-null service; otherwise a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.provideGetFavorites(likesMgr, getCollections, getTitles));
  }
}

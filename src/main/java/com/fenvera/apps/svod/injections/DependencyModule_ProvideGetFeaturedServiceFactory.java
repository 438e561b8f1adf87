/*
 * Supplies a GetFeaturedService built from four collaborators: GetCollections, GetFeatured,
 * GetTitles and a MediaStateManager. The factory holds one Provider for each and resolves them
 * only when get() runs. It then passes them, with the module, to the static
 * provideGetFeaturedService. That method forwards the four values to the module's
 * provideGetFeaturedService and throws if it returns null.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.featured.services.GetFeaturedService;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetFeatured;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideGetFeaturedServiceFactory
  implements Factory<GetFeaturedService>
{
  private final DependencyModule module;
  private final Provider<GetCollections> collectionsServiceProvider;
  private final Provider<GetFeatured> featuredServiceProvider;
  private final Provider<GetTitles> titlesServiceProvider;
  private final Provider<MediaStateManager> mediaStateMgrProvider;

  /**
   * Only stores references; none of the four providers is called during construction.
   */
  public DependencyModule_ProvideGetFeaturedServiceFactory(DependencyModule module, Provider<GetCollections> collectionsServiceProvider, Provider<GetFeatured> featuredServiceProvider, Provider<GetTitles> titlesServiceProvider, Provider<MediaStateManager> mediaStateMgrProvider)
  {
    this.module = module;
    this.collectionsServiceProvider = collectionsServiceProvider;
    this.featuredServiceProvider = featuredServiceProvider;
    this.titlesServiceProvider = titlesServiceProvider;
    this.mediaStateMgrProvider = mediaStateMgrProvider;
  }

  @Override
  public GetFeaturedService get()
  {
    // The arguments resolve left to right: collections, featured, titles, then the media state
    // manager. If, say, the featured provider throws, titles and the manager are never requested.
    // Each call repeats all four lookups, since no result is kept.
    return provideGetFeaturedService(this.module, this.collectionsServiceProvider.get(), this.featuredServiceProvider.get(), this.titlesServiceProvider.get(), this.mediaStateMgrProvider.get());
  }

  /**
   * Static entry point matching the constructor's argument order; swapping two providers of
   * different types would not compile, so the order is fixed by type.
   */
  public static DependencyModule_ProvideGetFeaturedServiceFactory create(DependencyModule module, Provider<GetCollections> collectionsServiceProvider, Provider<GetFeatured> featuredServiceProvider, Provider<GetTitles> titlesServiceProvider, Provider<MediaStateManager> mediaStateMgrProvider)
  {
    return new DependencyModule_ProvideGetFeaturedServiceFactory(module, collectionsServiceProvider, featuredServiceProvider, titlesServiceProvider, mediaStateMgrProvider);
  }

  public static GetFeaturedService provideGetFeaturedService(DependencyModule module, GetCollections collectionsService, GetFeatured featuredService, GetTitles titlesService, MediaStateManager mediaStateMgr)
  {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(module.provideGetFeaturedService(collectionsService, featuredService, titlesService, mediaStateMgr));
  }
}

/*
 * Supplies GetCollectionService instances by forwarding four dependencies to the module's
 * providesGetShowService method. Construction only records the module and the providers. The
 * providers are first queried when get runs, which hands their values, in declared order, to the
 * static proxy. The proxy calls the module and throws if it returns null. This class keeps no
 * instance between calls, so each get asks the module for a new result.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.collections.services.GetCollectionService;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvidesGetShowServiceFactory implements Factory<GetCollectionService> {
  private final DependencyModule module;

  private final Provider<GetCollections> p_collectionsServiceProvider;

  private final Provider<GetTitles> p_titlesServiceProvider;

  private final Provider<LikesManager> p_likesMgrProvider;

  private final Provider<MediaStateManager> p_mediaStateMgrProvider;

  public DependencyModule_ProvidesGetShowServiceFactory(
      DependencyModule module,
      Provider<GetCollections> p_collectionsServiceProvider,
      Provider<GetTitles> p_titlesServiceProvider,
      Provider<LikesManager> p_likesMgrProvider,
      Provider<MediaStateManager> p_mediaStateMgrProvider) {
    this.module = module;
    this.p_collectionsServiceProvider = p_collectionsServiceProvider;
    this.p_titlesServiceProvider = p_titlesServiceProvider;
    this.p_likesMgrProvider = p_likesMgrProvider;
    this.p_mediaStateMgrProvider = p_mediaStateMgrProvider;
  }

  @Override
  public GetCollectionService get() {
    // Each of the four providers is called once per get, collections first and media state last.
    // The returned service is whatever the module builds from those values.
    return providesGetShowService(
        module,
        p_collectionsServiceProvider.get(),
        p_titlesServiceProvider.get(),
        p_likesMgrProvider.get(),
        p_mediaStateMgrProvider.get());
  }

  public static DependencyModule_ProvidesGetShowServiceFactory create(
      DependencyModule module,
      Provider<GetCollections> p_collectionsServiceProvider,
      Provider<GetTitles> p_titlesServiceProvider,
      Provider<LikesManager> p_likesMgrProvider,
      Provider<MediaStateManager> p_mediaStateMgrProvider) {
    return new DependencyModule_ProvidesGetShowServiceFactory(
        module, p_collectionsServiceProvider, p_titlesServiceProvider, p_likesMgrProvider, p_mediaStateMgrProvider);
  }

  /** Proxies {@link DependencyModule#providesGetShowService(GetCollections, GetTitles, LikesManager, MediaStateManager)}. */
  public static GetCollectionService providesGetShowService(
      DependencyModule instance,
      GetCollections collectionService,
      GetTitles titleService,
      LikesManager likesMgr,
      MediaStateManager mediaStateMgr) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null is reported here rather than at the point of injection.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetShowService(collectionService, titleService, likesMgr, mediaStateMgr));
  }
}

/*
 * Supplies GetMovieService instances by calling the module's providesGetMovieService method. The
 * constructor or create stores the module and three providers. Each get call then asks every
 * provider for its current value, in titles, likes, media-state order, and passes them through the
 * static proxy to the module. The proxy rejects a null result from the module, so consumers of
 * this factory never receive null.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.movies.services.GetMovieService;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvidesGetMovieServiceFactory implements Factory<GetMovieService> {
  private final DependencyModule module;

  private final Provider<GetTitles> p_titlesServiceProvider;

  private final Provider<LikesManager> p_likesMgrProvider;

  private final Provider<MediaStateManager> p_mediaStateMgrProvider;

  public DependencyModule_ProvidesGetMovieServiceFactory(
      DependencyModule module,
      Provider<GetTitles> p_titlesServiceProvider,
      Provider<LikesManager> p_likesMgrProvider,
      Provider<MediaStateManager> p_mediaStateMgrProvider) {
    this.module = module;
    this.p_titlesServiceProvider = p_titlesServiceProvider;
    this.p_likesMgrProvider = p_likesMgrProvider;
    this.p_mediaStateMgrProvider = p_mediaStateMgrProvider;
  }

  @Override
  public GetMovieService get() {
    // Java evaluates these arguments left to right, so the three providers are queried in this
    // order on each call. Nothing is cached here, so repeated calls ask the module to build the
    // service again.
    return providesGetMovieService(
        module,
        p_titlesServiceProvider.get(),
        p_likesMgrProvider.get(),
        p_mediaStateMgrProvider.get());
  }

  public static DependencyModule_ProvidesGetMovieServiceFactory create(
      DependencyModule module,
      Provider<GetTitles> p_titlesServiceProvider,
      Provider<LikesManager> p_likesMgrProvider,
      Provider<MediaStateManager> p_mediaStateMgrProvider) {
    return new DependencyModule_ProvidesGetMovieServiceFactory(
        module, p_titlesServiceProvider, p_likesMgrProvider, p_mediaStateMgrProvider);
  }

  /** Proxies {@link DependencyModule#providesGetMovieService(GetTitles, LikesManager, MediaStateManager)}. */
  public static GetMovieService providesGetMovieService(
      DependencyModule instance,
      GetTitles service,
      LikesManager likesMgr,
      MediaStateManager mediaStateMgr) {
    // Throws a NullPointerException when the module method returns null, so the failure is
    // reported at this point rather than where the service is used.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetMovieService(service, likesMgr, mediaStateMgr));
  }
}

/*
 * Supplies GetTitleService instances by passing a GetTitles value and a MediaStateManager value
 * from their providers to the module's providesGetTitleService method. get reads both providers
 * again on each call, titles first, and routes them through the static proxy, which throws if the
 * module returns null.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvidesGetTitleServiceFactory implements Factory<GetTitleService> {
  
  private final DependencyModule module;

  private final Provider<GetTitles> p_titlesServiceProvider;

  private final Provider<MediaStateManager> p_mediaStateMgrProvider;

  /**
   * Stores its arguments without checking them, so a null provider or module only fails once get
   * is called.
   */
  public DependencyModule_ProvidesGetTitleServiceFactory(
      DependencyModule module,
      Provider<GetTitles> p_titlesServiceProvider,
      Provider<MediaStateManager> p_mediaStateMgrProvider) {
    this.module = module;
    this.p_titlesServiceProvider = p_titlesServiceProvider;
    this.p_mediaStateMgrProvider = p_mediaStateMgrProvider;
  }

  @Override
  public GetTitleService get() {
    return providesGetTitleService(
        module,
        p_titlesServiceProvider.get(),
        p_mediaStateMgrProvider.get());
  }

  public static DependencyModule_ProvidesGetTitleServiceFactory create(
      DependencyModule module,
      Provider<GetTitles> p_titlesServiceProvider,
      Provider<MediaStateManager> p_mediaStateMgrProvider) {
    return new DependencyModule_ProvidesGetTitleServiceFactory(
        module, p_titlesServiceProvider, p_mediaStateMgrProvider);
  }

  /** Proxies {@link DependencyModule#providesGetTitleService(GetTitles, MediaStateManager)}. */
  public static GetTitleService providesGetTitleService(DependencyModule instance, GetTitles titlesService, MediaStateManager mediaStateMgr) {
    // The module instance is passed in explicitly, so this static method can also be called
    // without a factory object.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetTitleService(titlesService, mediaStateMgr));
  }
}

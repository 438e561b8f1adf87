/*
 * Builds the GetHistoryService from two injected inputs, a MediaStateManager and a GetTitles
 * service. get() resolves both from their providers and hands them to the module's
 * providesGetHistoryService. The factory stores the module and both providers. create() and the
 * constructor take them in the same order, media state first and titles second, matching the
 * module method's parameter order.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.history.services.GetHistoryService;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvidesGetHistoryServiceFactory
    implements Factory<GetHistoryService> {
  private final DependencyModule module;

  private final Provider<MediaStateManager> mediaStateManagerProvider;

  private final Provider<GetTitles> titlesServiceProvider;

  public DependencyModule_ProvidesGetHistoryServiceFactory(
      DependencyModule module,
      Provider<MediaStateManager> mediaStateManagerProvider,
      Provider<GetTitles> titlesServiceProvider) {
    this.module = module;
    this.mediaStateManagerProvider = mediaStateManagerProvider;
    this.titlesServiceProvider = titlesServiceProvider;
  }

  @Override
  public GetHistoryService get() {
    // Arguments are evaluated left to right, so the media state manager is obtained before the
    // titles service. An exception from either provider prevents the module call.
    return providesGetHistoryService(module, mediaStateManagerProvider.get(), titlesServiceProvider.get());
  }

  public static DependencyModule_ProvidesGetHistoryServiceFactory create(
      DependencyModule module,
      Provider<MediaStateManager> mediaStateManagerProvider,
      Provider<GetTitles> titlesServiceProvider) {
    return new DependencyModule_ProvidesGetHistoryServiceFactory(module, mediaStateManagerProvider, titlesServiceProvider);
  }

  public static GetHistoryService providesGetHistoryService(
      DependencyModule instance, MediaStateManager mediaStateManager, GetTitles titlesService) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetHistoryService(mediaStateManager, titlesService));
  }
}

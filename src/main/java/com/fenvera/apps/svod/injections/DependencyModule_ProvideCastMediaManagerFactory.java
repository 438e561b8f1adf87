/*
 * Produces the CastMediaManager for the injection graph. get resolves the connection manager and
 * then the media loader from their providers, and passes both to the module's
 * provideCastMediaManager, which builds the manager with a new info decoder and attaches the
 * loader. Resolving the loader pulls in its whole chain of decrypt, title, video-asset, session
 * and subscription objects.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.cast.CastMediaLoader;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideCastMediaManagerFactory implements Factory<CastMediaManager> {
  private final DependencyModule module;

  private final Provider<CastConnectionManager> connectionManagerProvider;

  private final Provider<CastMediaLoader> mediaLoaderProvider;

  public DependencyModule_ProvideCastMediaManagerFactory(DependencyModule module,
      Provider<CastConnectionManager> connectionManagerProvider,
      Provider<CastMediaLoader> mediaLoaderProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mediaLoaderProvider = mediaLoaderProvider;
  }

  @Override
  public CastMediaManager get() {
    return provideCastMediaManager(module, connectionManagerProvider.get(), mediaLoaderProvider.get());
  }

  public static DependencyModule_ProvideCastMediaManagerFactory create(DependencyModule module,
      Provider<CastConnectionManager> connectionManagerProvider,
      Provider<CastMediaLoader> mediaLoaderProvider) {
    return new DependencyModule_ProvideCastMediaManagerFactory(module, connectionManagerProvider, mediaLoaderProvider);
  }

  public static CastMediaManager provideCastMediaManager(DependencyModule instance,
      CastConnectionManager connectionManager, CastMediaLoader mediaLoader) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields a missing manager.
    return Preconditions.checkNotNullFromProvides(instance.provideCastMediaManager(connectionManager, mediaLoader));
  }
}

/*
 * Produces the CastMediaLoader for the injection graph from five providers held alongside the
 * module. Each get resolves the decrypt service, title service, video-asset service, session
 * cookie and subscription manager in that order, then passes all five to the module's
 * provideCastMediaLoader, which assembles the loader through its builder. Because the factory
 * holds providers instead of resolved objects, none of these is built until get is called, and
 * neither is anything they depend on, such as the Model or the HTTP client. The static
 * provideCastMediaLoader lets a caller supply the five objects directly.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.cast.CastMediaLoader;
import com.fenvera.services.GetVideoAssetService;
import com.jalsator.media.account.crypto.DecryptService;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.session.SessionCookie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideCastMediaLoaderFactory implements Factory<CastMediaLoader> {
  private final DependencyModule module;

  private final Provider<DecryptService> decryptServiceProvider;

  private final Provider<GetTitleService> getTitleServiceProvider;

  private final Provider<GetVideoAssetService> getVideoAssetServiceProvider;

  private final Provider<SessionCookie> sessionProvider;

  /**
   * The subscription manager arrives behind its ISubscriptionManager interface, so this factory
   * does not depend on which store implementation the module picked.
   */
  private final Provider<ISubscriptionManager> subscriptionManagerProvider;

  public DependencyModule_ProvideCastMediaLoaderFactory(DependencyModule module,
      Provider<DecryptService> decryptServiceProvider,
      Provider<GetTitleService> getTitleServiceProvider,
      Provider<GetVideoAssetService> getVideoAssetServiceProvider,
      Provider<SessionCookie> sessionProvider,
      Provider<ISubscriptionManager> subscriptionManagerProvider) {
    this.module = module;
    this.decryptServiceProvider = decryptServiceProvider;
    this.getTitleServiceProvider = getTitleServiceProvider;
    this.getVideoAssetServiceProvider = getVideoAssetServiceProvider;
    this.sessionProvider = sessionProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public CastMediaLoader get() {
    return provideCastMediaLoader(module, decryptServiceProvider.get(), getTitleServiceProvider.get(), getVideoAssetServiceProvider.get(), sessionProvider.get(), subscriptionManagerProvider.get());
  }

  public static DependencyModule_ProvideCastMediaLoaderFactory create(DependencyModule module,
      Provider<DecryptService> decryptServiceProvider,
      Provider<GetTitleService> getTitleServiceProvider,
      Provider<GetVideoAssetService> getVideoAssetServiceProvider,
      Provider<SessionCookie> sessionProvider,
      Provider<ISubscriptionManager> subscriptionManagerProvider) {
    return new DependencyModule_ProvideCastMediaLoaderFactory(module, decryptServiceProvider, getTitleServiceProvider, getVideoAssetServiceProvider, sessionProvider, subscriptionManagerProvider);
  }

  public static CastMediaLoader provideCastMediaLoader(DependencyModule instance,
      DecryptService decryptService, GetTitleService getTitleService,
      GetVideoAssetService getVideoAssetService, SessionCookie session,
      ISubscriptionManager subscriptionManager) {
    // A null loader from the module is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCastMediaLoader(decryptService, getTitleService, getVideoAssetService, session, subscriptionManager));
  }
}

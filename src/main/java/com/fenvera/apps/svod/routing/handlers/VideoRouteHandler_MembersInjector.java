/*
 * Injects the cast manager into VideoRouteHandler for Dagger. It holds a provider and assigns its
 * value to the handler's protected m_castMgr field, which it can reach because both classes share
 * a package.
 */
package com.fenvera.apps.svod.routing.handlers;

import com.jalsator.dependencies.google.cast.media.CastMediaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRouteHandler_MembersInjector implements MembersInjector<VideoRouteHandler> {
  private final Provider<CastMediaManager> m_castMgrProvider;

  public VideoRouteHandler_MembersInjector(Provider<CastMediaManager> m_castMgrProvider) {  
    this.m_castMgrProvider = m_castMgrProvider;
  }

  public static MembersInjector<VideoRouteHandler> create(Provider<CastMediaManager> m_castMgrProvider) {  
      return new VideoRouteHandler_MembersInjector(m_castMgrProvider);
  }

  @Override
  public void injectMembers(VideoRouteHandler instance) {  
    // Asks the provider each time, so whether handlers share one manager depends on how the
    // provider is bound.
    injectM_castMgr(instance, m_castMgrProvider.get());
  }

  /**
   * Static setter that writes the field directly, for callers that already have a manager.
   */
  public static void injectM_castMgr(VideoRouteHandler instance, CastMediaManager m_castMgr) {  
    instance.m_castMgr = m_castMgr;
  }
}

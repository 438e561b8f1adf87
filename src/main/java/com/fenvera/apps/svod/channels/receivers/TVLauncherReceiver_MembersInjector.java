/*
 * Implements Dagger's MembersInjector for TVLauncherReceiver: it keeps a Provider of
 * PreviewSynchronizer and, in injectMembers, fetches one instance and writes it straight into the
 * receiver's synchronizer field.
 */
package com.fenvera.apps.svod.channels.receivers;

import com.fenvera.apps.svod.channels.preview.PreviewSynchronizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVLauncherReceiver_MembersInjector implements MembersInjector<TVLauncherReceiver> {
  private final Provider<PreviewSynchronizer> synchronizerProvider;

  public TVLauncherReceiver_MembersInjector(Provider<PreviewSynchronizer> synchronizerProvider) {
    this.synchronizerProvider = synchronizerProvider;
  }

  public static MembersInjector<TVLauncherReceiver> create(
      Provider<PreviewSynchronizer> synchronizerProvider) {
    return new TVLauncherReceiver_MembersInjector(synchronizerProvider);
  }

  @Override
  public void injectMembers(TVLauncherReceiver instance) {
    // Provider.get() runs on every injection, so whether receivers share one synchronizer depends
    // on the provider's scope.
    injectSynchronizer(instance, synchronizerProvider.get());
  }

  public static void injectSynchronizer(TVLauncherReceiver instance,
      PreviewSynchronizer synchronizer) {
    instance.synchronizer = synchronizer;
  }
}

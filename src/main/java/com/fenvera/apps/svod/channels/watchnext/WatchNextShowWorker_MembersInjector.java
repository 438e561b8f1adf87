/*
 * Implements Dagger's MembersInjector for WatchNextShowWorker. It keeps Providers for
 * GetNextEpisode and GetTitleService, and injectMembers fetches one instance of each and assigns
 * them directly to the worker's nextService and titleService fields.
 */
package com.fenvera.apps.svod.channels.watchnext;

import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.services.GetNextEpisode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchNextShowWorker_MembersInjector implements MembersInjector<WatchNextShowWorker> {
  private final Provider<GetNextEpisode> nextServiceProvider;

  private final Provider<GetTitleService> titleServiceProvider;

  public WatchNextShowWorker_MembersInjector(Provider<GetNextEpisode> nextServiceProvider,
      Provider<GetTitleService> titleServiceProvider) {
    this.nextServiceProvider = nextServiceProvider;
    this.titleServiceProvider = titleServiceProvider;
  }

  public static MembersInjector<WatchNextShowWorker> create(
      Provider<GetNextEpisode> nextServiceProvider, Provider<GetTitleService> titleServiceProvider) {
    return new WatchNextShowWorker_MembersInjector(nextServiceProvider, titleServiceProvider);
  }

  @Override
  public void injectMembers(WatchNextShowWorker instance) {
    // Each get() is called per injection, so instance sharing follows the providers' scopes. The
    // two static inject methods can also be called on their own to set a single field.
    injectNextService(instance, nextServiceProvider.get());
    injectTitleService(instance, titleServiceProvider.get());
  }

  public static void injectNextService(WatchNextShowWorker instance, GetNextEpisode nextService) {
    instance.nextService = nextService;
  }

  public static void injectTitleService(WatchNextShowWorker instance,
      GetTitleService titleService) {
    instance.titleService = titleService;
  }
}

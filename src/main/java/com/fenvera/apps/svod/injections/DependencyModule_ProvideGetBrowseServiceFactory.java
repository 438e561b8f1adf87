/*
 * Assembles a GetBrowseService from two collaborators: a GetCollections and a GetTitles, each
 * obtained through its own Provider. get() resolves both and passes them, with the module, to the
 * static provideGetBrowseService. That method forwards them to the module and rejects a null
 * result.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.sections.browse.services.GetBrowseService;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideGetBrowseServiceFactory
  implements Factory<GetBrowseService>
{
  private final DependencyModule module;
  private final Provider<GetCollections> collectionsServiceProvider;
  private final Provider<GetTitles> titlesServiceProvider;

  /**
   * Keeps the providers unresolved, so building this factory triggers no work in either
   * dependency.
   */
  public DependencyModule_ProvideGetBrowseServiceFactory(DependencyModule module, Provider<GetCollections> collectionsServiceProvider, Provider<GetTitles> titlesServiceProvider)
  {
    this.module = module;
    this.collectionsServiceProvider = collectionsServiceProvider;
    this.titlesServiceProvider = titlesServiceProvider;
  }

  @Override
  public GetBrowseService get()
  {
    // Java evaluates arguments left to right, so the collections provider is queried before the
    // titles provider. If the first throws, the second is never asked.
    return provideGetBrowseService(this.module, this.collectionsServiceProvider.get(), this.titlesServiceProvider.get());
  }

  public static DependencyModule_ProvideGetBrowseServiceFactory create(DependencyModule module, Provider<GetCollections> collectionsServiceProvider, Provider<GetTitles> titlesServiceProvider)
  {
    return new DependencyModule_ProvideGetBrowseServiceFactory(module, collectionsServiceProvider, titlesServiceProvider);
  }

  public static GetBrowseService provideGetBrowseService(DependencyModule module, GetCollections collectionsService, GetTitles titlesService)
  {
    // The module receives both services in this order; a null return throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetBrowseService(collectionsService, titlesService));
  }
}

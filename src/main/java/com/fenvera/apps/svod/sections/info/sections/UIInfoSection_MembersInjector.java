/*
 * Fills UIInfoSection's m_getDescription: injectMembers asks the provider for a GetDescription on
 * each call and stores it in the component, where setup writes the address and loadContent fetches
 * from it.
 */
package com.fenvera.apps.svod.sections.info.sections;

import com.fenvera.services.GetDescription;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UIInfoSection_MembersInjector implements MembersInjector<UIInfoSection> {
  private final Provider<GetDescription> m_getDescriptionProvider;

  public UIInfoSection_MembersInjector(Provider<GetDescription> m_getDescriptionProvider) {
    this.m_getDescriptionProvider = m_getDescriptionProvider;
  }

  public static MembersInjector<UIInfoSection> create(
      Provider<GetDescription> m_getDescriptionProvider) {
    return new UIInfoSection_MembersInjector(m_getDescriptionProvider);
  }

  @Override
  public void injectMembers(UIInfoSection instance) {
    injectM_getDescription(instance, m_getDescriptionProvider.get());
  }

  /**
   * Static setter that can be used with a GetDescription obtained elsewhere, bypassing the
   * provider.
   */
  public static void injectM_getDescription(UIInfoSection instance,
      GetDescription m_getDescription) {
    instance.m_getDescription = m_getDescription;
  }
}

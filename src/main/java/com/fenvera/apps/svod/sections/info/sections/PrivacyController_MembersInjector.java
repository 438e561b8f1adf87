/*
 * Fills PrivacyController's model field: injectMembers asks the provider for a Model on each call
 * and writes it straight into m_model, which the controller reads while building its view.
 */
package com.fenvera.apps.svod.sections.info.sections;

import com.fenvera.apps.svod.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyController_MembersInjector implements MembersInjector<PrivacyController> {
  private final Provider<Model> m_modelProvider;

  public PrivacyController_MembersInjector(Provider<Model> m_modelProvider) {
    this.m_modelProvider = m_modelProvider;
  }

  public static MembersInjector<PrivacyController> create(Provider<Model> m_modelProvider) {
    return new PrivacyController_MembersInjector(m_modelProvider);
  }

  @Override
  public void injectMembers(PrivacyController instance) {
    injectM_model(instance, m_modelProvider.get());
  }

  /**
   * Static, so the field can be set from a Model obtained without this provider.
   */
  public static void injectM_model(PrivacyController instance, Model m_model) {
    instance.m_model = m_model;
  }
}

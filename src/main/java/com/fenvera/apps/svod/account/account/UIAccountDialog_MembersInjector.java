/*
 * Supplies UIAccountDialog's injected Model: injectMembers takes a Model from the provider held
 * since construction and assigns it directly to the dialog's m_model field. Each injectMembers
 * call asks the provider again, so whether dialogs share one Model depends on that provider.
 */
package com.fenvera.apps.svod.account.account;

import com.fenvera.apps.svod.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UIAccountDialog_MembersInjector implements MembersInjector<UIAccountDialog> {
  private final Provider<Model> m_modelProvider;

  public UIAccountDialog_MembersInjector(Provider<Model> m_modelProvider) {
    this.m_modelProvider = m_modelProvider;
  }

  public static MembersInjector<UIAccountDialog> create(Provider<Model> m_modelProvider) {
    return new UIAccountDialog_MembersInjector(m_modelProvider);
  }

  @Override
  public void injectMembers(UIAccountDialog instance) {
    injectM_model(instance, m_modelProvider.get());
  }

  public static void injectM_model(UIAccountDialog instance, Model m_model) {
    instance.m_model = m_model;
  }
}

/*
 * Sets PasswordController's protected user manager field from a provider; injectMembers takes one
 * UserManager from the provider on each call and passes it to the static setter.
 */
package com.fenvera.apps.svod.account.account.password;

import com.jalsator.media.account.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordController_MembersInjector
    implements MembersInjector<PasswordController> {
  private final Provider<UserManager> m_userMgrProvider;

  public PasswordController_MembersInjector(Provider<UserManager> m_userMgrProvider) {
    this.m_userMgrProvider = m_userMgrProvider;
  }

  public static MembersInjector<PasswordController> create(Provider<UserManager> m_userMgrProvider) {
    return new PasswordController_MembersInjector(m_userMgrProvider);
  }

  @Override
  public void injectMembers(PasswordController instance) {
    injectM_userMgr(instance, m_userMgrProvider.get());
  }

  /**
   * Static, so a caller that already holds a UserManager can set the field directly without going
   * through the provider.
   */
  public static void injectM_userMgr(PasswordController instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }
}

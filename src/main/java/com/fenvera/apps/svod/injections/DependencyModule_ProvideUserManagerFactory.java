/*
 * Supplies the module's UserManager without any inputs. get() delegates to the static
 * provideUserManager, which calls the module and checks the result.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.media.account.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideUserManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public UserManager get() {
    return provideUserManager(module);
  }

  public static DependencyModule_ProvideUserManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideUserManagerFactory(module);
  }

  public static UserManager provideUserManager(DependencyModule instance) {
    // Each call invokes the module method again, and a null UserManager throws
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager());
  }
}

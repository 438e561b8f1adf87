/*
 * Exposes the module's Model as a Dagger Factory with no inputs; get() and the static provideModel
 * both end in the module's provideModel call.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideModelFactory
    implements Factory<Model> {
  private final DependencyModule module;

  public DependencyModule_ProvideModelFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public Model get() {
    return provideModel(module);
  }

  public static DependencyModule_ProvideModelFactory create(DependencyModule module) {
    return new DependencyModule_ProvideModelFactory(module);
  }

  public static Model provideModel(DependencyModule instance) {
    // Rejects a null Model by throwing a NullPointerException, so dependents never receive null
    // from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideModel());
  }
}

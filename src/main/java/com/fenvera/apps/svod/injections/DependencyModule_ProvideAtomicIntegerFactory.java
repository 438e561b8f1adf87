/*
 * Produces the AtomicInteger binding by calling the module's provideAtomicInteger, which returns a
 * new counter at 0 on every call. This class keeps no instance, so sharing one counter comes from
 * the singleton scope on that provider.
 */
package com.fenvera.apps.svod.injections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

public final class DependencyModule_ProvideAtomicIntegerFactory implements Factory<AtomicInteger> {
  private final DependencyModule module;

  public DependencyModule_ProvideAtomicIntegerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public AtomicInteger get() {
    return provideAtomicInteger(module);
  }

  public static DependencyModule_ProvideAtomicIntegerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideAtomicIntegerFactory(module);
  }

  public static AtomicInteger provideAtomicInteger(DependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAtomicInteger());
  }
}

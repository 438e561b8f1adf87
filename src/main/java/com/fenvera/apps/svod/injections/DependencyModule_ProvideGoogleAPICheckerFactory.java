/*
 * Supplies a GoogleAPIChecker to Dagger. It forwards to the module's provideGoogleAPIChecker with
 * an AtomicInteger taken from the injected provider. The instance get() and the static
 * create/provide pair share that one path. No result is cached here, so every get() asks the
 * module again.
 */
package com.fenvera.apps.svod.injections;

import com.jalsator.dependencies.google.api.GoogleAPIChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

public final class DependencyModule_ProvideGoogleAPICheckerFactory implements Factory<GoogleAPIChecker> {
  private final DependencyModule module;

  private final Provider<AtomicInteger> requestCounterProvider;

  public DependencyModule_ProvideGoogleAPICheckerFactory(
      DependencyModule module, Provider<AtomicInteger> requestCounterProvider) {
    this.module = module;
    this.requestCounterProvider = requestCounterProvider;
  }

  @Override
  public GoogleAPIChecker get() {
    // The counter provider is queried on each call, so whether checkers share one AtomicInteger
    // depends on what that provider returns.
    return provideGoogleAPIChecker(module, requestCounterProvider.get());
  }

  public static DependencyModule_ProvideGoogleAPICheckerFactory create(
      DependencyModule module, Provider<AtomicInteger> requestCounterProvider) {
    return new DependencyModule_ProvideGoogleAPICheckerFactory(module, requestCounterProvider);
  }

  public static GoogleAPIChecker provideGoogleAPIChecker(
      DependencyModule instance, AtomicInteger requestCounter) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGoogleAPIChecker(requestCounter));
  }
}

/*
 * Provides a PreviewSynchronizer by delegating to the module's providePreviewSynchronizer. The
 * factory keeps only the module reference passed to its constructor or to create().
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.channels.preview.PreviewSynchronizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvidePreviewSynchronizerFactory
    implements Factory<PreviewSynchronizer> {
  private final DependencyModule module;

  public DependencyModule_ProvidePreviewSynchronizerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public PreviewSynchronizer get() {
    // Each call re-enters the module method rather than reusing an earlier result.
    return providePreviewSynchronizer(module);
  }

  public static DependencyModule_ProvidePreviewSynchronizerFactory create(
      DependencyModule module) {
    return new DependencyModule_ProvidePreviewSynchronizerFactory(module);
  }

  public static PreviewSynchronizer providePreviewSynchronizer(DependencyModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreviewSynchronizer());
  }
}

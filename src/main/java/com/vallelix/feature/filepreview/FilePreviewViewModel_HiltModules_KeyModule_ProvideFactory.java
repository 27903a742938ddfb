/*
 * Presents the key module's boolean as a Dagger provider, with get and the static provide both
 * delegating to FilePreviewViewModel_HiltModules.KeyModule.provide.
 */
package com.vallelix.feature.filepreview;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class FilePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilePreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilePreviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily holds one shared instance, which the JVM builds when create is first called.
   */
  private static final class InstanceHolder {
    static final FilePreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilePreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

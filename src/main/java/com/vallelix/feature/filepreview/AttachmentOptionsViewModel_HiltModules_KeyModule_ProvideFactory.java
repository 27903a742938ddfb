/*
 * Wraps the key module's boolean as a Dagger provider, with get and the static provide both
 * forwarding to AttachmentOptionsViewModel_HiltModules.KeyModule.provide.
 */
package com.vallelix.feature.filepreview;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class AttachmentOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttachmentOptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single shared instance, which the JVM creates lazily on the first call to create.
   */
  private static final class InstanceHolder {
    static final AttachmentOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Adapts the event view model's KeyModule.provide to a Dagger Provider; create hands out one
 * shared instance, and get boxes the primitive that the static provide returns.
 */
package com.vallelix.feature.compose.event;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ComposeEventViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeEventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, and class initialization runs once, so every
     * create call returns this same object.
     */
    static final ComposeEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

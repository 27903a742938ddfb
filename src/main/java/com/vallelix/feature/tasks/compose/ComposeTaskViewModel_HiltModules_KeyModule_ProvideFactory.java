/*
 * Exposes the key module's boolean as a Provider for dependency wiring. get boxes the value from
 * the static provide, which forwards to ComposeTaskViewModel_HiltModules.KeyModule.provide.
 */
package com.vallelix.feature.tasks.compose;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ComposeTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeTaskViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single shared instance until create first reads it, and JVM
   * class initialization makes that one build thread-safe.
   */
  private static final class InstanceHolder {
    static final ComposeTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeTaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the key module's value as a Provider: get forwards to the static provide, which calls
 * the key module, and create returns one shared instance.
 */
package com.vallelix.feature.poll;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class PollDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PollDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PollDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first call to create, so the shared instance is built once without any locking.
   */
  private static final class InstanceHolder {
    static final PollDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger provider for the key module's flag. get() and the static provide() both delegate to
 * KeyModule.provide(), and create() hands out one shared instance.
 */
package com.vallelix.viewmodel;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class FragmentBridgeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FragmentBridgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FragmentBridgeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is first initialized when create() reads this field, which is when the
     * single instance is built.
     */
    static final FragmentBridgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentBridgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

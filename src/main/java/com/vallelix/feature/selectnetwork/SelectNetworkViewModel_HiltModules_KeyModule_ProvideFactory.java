/*
 * Serves the key module's constant true as a Dagger Provider. get and the static provide both pass
 * through to KeyModule.provide, and create returns one shared instance.
 */
package com.vallelix.feature.selectnetwork;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class SelectNetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectNetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectNetworkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create call, so INSTANCE is built once and then
   * reused.
   */
  private static final class InstanceHolder {
    static final SelectNetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectNetworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

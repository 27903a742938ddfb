/*
 * Supplies the key module's boolean through one shared instance: create returns the single
 * instance from InstanceHolder, and get and the static provide both forward to KeyModule.provide.
 */
package com.vallelix.util.bridge;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ComposeLegacyBridgeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeLegacyBridgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeLegacyBridgeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is set up only the first time create reads it, so the instance is built on
   * first use.
   */
  private static final class InstanceHolder {
    static final ComposeLegacyBridgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeLegacyBridgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes JourneyCenterViewModel_HiltModules.KeyModule.provide() as a Dagger Provider: get() boxes
 * the static provide(), which returns KeyModule's constant, and create() returns one shared
 * instance.
 */
package com.vallelix.feature.journeys.center;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class JourneyCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JourneyCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JourneyCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on the first create() call, so INSTANCE is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final JourneyCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneyCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

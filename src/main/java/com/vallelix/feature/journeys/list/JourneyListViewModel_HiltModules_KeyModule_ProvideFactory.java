/*
 * Exposes JourneyListViewModel_HiltModules.KeyModule.provide() as a Dagger Provider: get() boxes
 * the static provide(), which returns KeyModule's constant, and create() returns one shared
 * instance.
 */
package com.vallelix.feature.journeys.list;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class JourneyListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JourneyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JourneyListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on the first create() call, so INSTANCE is built lazily
   * and once.
   */
  private static final class InstanceHolder {
    static final JourneyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

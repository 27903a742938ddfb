/*
 * Exposes JourneyBannerViewModel_HiltModules.KeyModule.provide() as a Dagger Provider: get() boxes
 * the static provide(), which returns the constant from KeyModule, and create() returns one shared
 * instance.
 */
package com.vallelix.feature.journeys;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class JourneyBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JourneyBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JourneyBannerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final JourneyBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneyBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

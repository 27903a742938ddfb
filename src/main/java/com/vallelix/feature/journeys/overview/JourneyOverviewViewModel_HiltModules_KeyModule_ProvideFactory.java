/*
 * Both get and the static provide forward to KeyModule.provide, and create returns one shared
 * instance, so no factory is built per request.
 */
package com.vallelix.feature.journeys.overview;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class JourneyOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JourneyOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JourneyOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on its first access, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final JourneyOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneyOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

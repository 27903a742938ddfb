/*
 * get and the static provide each delegate to KeyModule.provide, while create always hands back
 * one shared instance instead of building a new factory.
 */
package com.vallelix.feature.journeys.page;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class JourneyPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JourneyPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JourneyPagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs on first access, so INSTANCE is created lazily, once, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final JourneyPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneyPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

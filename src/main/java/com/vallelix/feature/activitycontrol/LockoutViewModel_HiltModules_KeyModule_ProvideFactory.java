/*
 * Supplies the always-true boolean from LockoutViewModel_HiltModules.KeyModule.provide as a
 * Provider, with get boxing what the static provide returns.
 */
package com.vallelix.feature.activitycontrol;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class LockoutViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LockoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LockoutViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded; create returns this one shared instance.
     */
    static final LockoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

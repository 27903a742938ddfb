/*
 * Sends get and the static provide to ExternalAppRouterViewModel_HiltModules.KeyModule.provide;
 * create returns one shared instance from a nested holder.
 */
package com.vallelix.feature.moremenu.navigation.apps;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ExternalAppRouterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExternalAppRouterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExternalAppRouterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create first touches the holder class, relying on class initialization
     * instead of an explicit lock.
     */
    static final ExternalAppRouterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExternalAppRouterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

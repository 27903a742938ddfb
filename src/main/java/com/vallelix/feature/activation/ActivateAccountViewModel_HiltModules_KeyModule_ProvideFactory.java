/*
 * Supplies the boolean from ActivateAccountViewModel_HiltModules.KeyModule.provide, which is
 * always true, as a Provider; get boxes the value returned by the static provide.
 */
package com.vallelix.feature.activation;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ActivateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActivateAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActivateAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom builds this single instance the first time create is called, and every
     * later call shares it.
     */
    static final ActivateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide() as a Provider<Boolean> for the dependency graph: get() boxes the
 * value from the static provide(), and create() returns one shared factory.
 */
package com.vallelix.ui.activities.custompage;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class CustomPageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create(), since the holder class is initialised only then.
     */
    static final CustomPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

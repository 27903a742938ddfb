/*
 * Supplies KeyModule's constant true as a boxed Boolean, through one shared factory instance.
 */
package com.vallelix.feature.main.topbar;

import dagger.internal.Provider;

public final class MainTopBarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainTopBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the single instance is created lazily, and
    // only once per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainTopBarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainTopBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainTopBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's constant flag as a Dagger Provider of Boolean, backed by one shared
 * stateless instance.
 */
package com.vallelix.feature.translation.banner;

import dagger.internal.Provider;

public final class AutoTranslationBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the result of provide, which is always true because KeyModule.provide returns a
    // literal.
    return provide();
  }

  public static AutoTranslationBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoTranslationBannerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, on first use of the holder, so every create
   * call returns the same object.
   */
  private static final class InstanceHolder {
    static final AutoTranslationBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoTranslationBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

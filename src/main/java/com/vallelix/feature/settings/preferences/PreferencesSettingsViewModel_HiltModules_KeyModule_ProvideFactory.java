/*
 * Provider of the constant Boolean from KeyModule, shared as one lazily created instance; get
 * boxes the primitive returned by provide.
 */
package com.vallelix.feature.settings.preferences;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreferencesSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initializes INSTANCE once, on the first create call, so no locking is
  // needed.
  private static final class InstanceHolder {
    static final PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Holds the view model's fully qualified class name as a string, plus a field typed with that
 * class.
 */
package com.vallelix.feature.settings.preferences;

public final class PreferencesSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel";

  static PreferencesSettingsViewModel keepFieldType;
}

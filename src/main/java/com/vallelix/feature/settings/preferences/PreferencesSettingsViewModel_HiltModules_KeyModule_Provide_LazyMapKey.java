/*
 * Stores the view model's fully qualified class name as a string, with a field typed by that
 * class.
 */
package com.vallelix.feature.settings.preferences;

public final class PreferencesSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel";

  static PreferencesSettingsViewModel keepFieldType;
}

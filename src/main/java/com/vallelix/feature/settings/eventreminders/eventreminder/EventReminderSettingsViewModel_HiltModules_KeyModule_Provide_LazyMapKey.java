package com.vallelix.feature.settings.eventreminders.eventreminder;

/**
 * Holds the view model class name used as a lazy map key.
 */
public final class EventReminderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified name, the same as the binds key, or the lookup
   * misses.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel";

  /**
   * Keeps a typed reference to the view model class tied to this key.
   */
  static EventReminderSettingsViewModel keepFieldType = null;
}

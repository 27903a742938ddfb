/*
 * Carries the same class key string as the binds variant, here tied to the key module;
 * keepFieldType references the view model type.
 */
package com.vallelix.feature.notifications;

public final class NotificationsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.notifications.NotificationsScreenViewModel";
}

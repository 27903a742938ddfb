/*
 * Names the notifications view model by its fully qualified class name; keepFieldType references
 * that same type.
 */
package com.vallelix.feature.notifications;

public final class NotificationsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.notifications.NotificationsScreenViewModel";
}

/*
 * The key string is the fully qualified name of ChatDetailsViewModel; keepFieldType is never
 * assigned here.
 */
package com.vallelix.feature.stream.chat.ui.details;

public final class ChatDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel";

  static ChatDetailsViewModel keepFieldType;
}

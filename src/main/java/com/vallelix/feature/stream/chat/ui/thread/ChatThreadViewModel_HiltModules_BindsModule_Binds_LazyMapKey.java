/*
 * The key string is the fully qualified name of ChatThreadViewModel; keepFieldType is never
 * assigned here.
 */
package com.vallelix.feature.stream.chat.ui.thread;

public final class ChatThreadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel";

  static ChatThreadViewModel keepFieldType;
}

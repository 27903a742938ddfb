/*
 * Supplies the Boolean true from ChatThreadViewModel_HiltModules.KeyModule.provide(), and get()
 * boxes it. create() returns one shared instance held in InstanceHolder, which the JVM initializes
 * on first access.
 */
package com.vallelix.feature.stream.chat.ui.thread;

import dagger.internal.Provider;

public final class ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatThreadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

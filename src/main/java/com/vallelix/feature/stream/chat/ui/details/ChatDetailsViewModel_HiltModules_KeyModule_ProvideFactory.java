/*
 * Supplies the Boolean true from ChatDetailsViewModel_HiltModules.KeyModule.provide(), and get()
 * boxes it. create() returns one shared instance held in InstanceHolder, which the JVM initializes
 * on first access.
 */
package com.vallelix.feature.stream.chat.ui.details;

import dagger.internal.Provider;

public final class ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

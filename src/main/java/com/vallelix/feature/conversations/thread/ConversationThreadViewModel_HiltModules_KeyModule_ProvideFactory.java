/*
 * Provides the Boolean of ConversationThreadViewModel's key module through one shared instance;
 * get boxes what provide returns, and provide forwards KeyModule.provide, which returns true.
 */
package com.vallelix.feature.conversations.thread;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ConversationThreadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationThreadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single stateless instance is built
    // lazily and then shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationThreadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConversationThreadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationThreadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

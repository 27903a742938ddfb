/*
 * Wraps KeyModule.provide, which always returns true, in a Provider so the view model's key can be
 * registered; create hands out one shared instance instead of a new factory per call.
 */
package com.vallelix.feature.conversations.list;

import dagger.internal.Provider;

public final class ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder only on the first create call, so the single instance is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    static final ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

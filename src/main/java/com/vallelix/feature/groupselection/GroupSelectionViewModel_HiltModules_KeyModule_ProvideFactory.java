/*
 * Singleton provider of the key module's flag. Both get and the static provide call
 * KeyModule.provide, and create returns the one shared instance.
 */
package com.vallelix.feature.groupselection;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded when create first reads INSTANCE, which builds the instance lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

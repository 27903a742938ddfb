/*
 * Serves DndViewModel's key module value, always true, as a Dagger Provider. Both get and provide
 * read KeyModule.provide, and create returns one shared instance.
 */
package com.vallelix.feature.settings.dnd;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class DndViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DndViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DndViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call, giving one instance without locking.
   */
  private static final class InstanceHolder {
    static final DndViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DndViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

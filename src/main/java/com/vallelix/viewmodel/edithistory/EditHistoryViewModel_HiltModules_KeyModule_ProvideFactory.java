/*
 * Both get and the static provide end in KeyModule.provide, and create hands out one shared
 * factory.
 */
package com.vallelix.viewmodel.edithistory;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class EditHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so JVM class loading builds INSTANCE lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final EditHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

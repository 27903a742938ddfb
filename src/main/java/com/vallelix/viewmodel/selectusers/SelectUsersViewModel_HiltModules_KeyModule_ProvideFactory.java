/*
 * All entry points, get, the static provide and create, lead to KeyModule.provide through one
 * shared factory.
 */
package com.vallelix.viewmodel.selectusers;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class SelectUsersViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectUsersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectUsersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class loading initializes this holder on first access, building INSTANCE lazily and once.
   */
  private static final class InstanceHolder {
    static final SelectUsersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectUsersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * get and the static provide both return KeyModule.provide, and create reuses one factory rather
 * than making a new one.
 */
package com.vallelix.viewmodel.groups;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class GroupsListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization of this holder builds INSTANCE lazily, once, on first access.
   */
  private static final class InstanceHolder {
    static final GroupsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

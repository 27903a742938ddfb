/*
 * Supplies the key module's constant to Dagger: create hands out one shared instance, built when
 * the JVM first loads the nested holder class, and get and the static provide both forward to
 * KeyModule.provide, with get boxing the result.
 */
package com.vallelix.feature.user.list;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class UserListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UserListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

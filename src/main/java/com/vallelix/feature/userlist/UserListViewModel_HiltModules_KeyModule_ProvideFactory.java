/*
 * Exposes KeyModule.provide through Dagger's Provider interface as one shared instance. create
 * returns InstanceHolder.INSTANCE, which is built on first access to the holder class, and get
 * boxes the true that provide returns.
 */
package com.vallelix.feature.userlist;

import dagger.internal.Provider;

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

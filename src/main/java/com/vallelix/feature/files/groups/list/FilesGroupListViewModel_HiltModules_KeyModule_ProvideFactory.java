/*
 * Adapts KeyModule.provide to Dagger's Provider<Boolean>; create always returns the same instance,
 * and get boxes the constant true.
 */
package com.vallelix.feature.files.groups.list;

import dagger.internal.Provider;

public final class FilesGroupListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilesGroupListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilesGroupListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once, by class initialization, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final FilesGroupListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilesGroupListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide as a shared Provider<Boolean>; create returns one instance made on first
 * use, and get boxes true on each call.
 */
package com.vallelix.feature.files.list;

import dagger.internal.Provider;

public final class FilesListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Reading InstanceHolder.INSTANCE here is what triggers its one-time construction.
   */
  public static FilesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilesListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FilesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

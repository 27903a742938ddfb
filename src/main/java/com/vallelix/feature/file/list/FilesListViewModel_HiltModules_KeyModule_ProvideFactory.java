/*
 * Exposes the key module's boolean as a Dagger provider whose get and static provide both delegate
 * to FilesListViewModel_HiltModules.KeyModule.provide.
 */
package com.vallelix.feature.file.list;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class FilesListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily holds the one shared instance, which the JVM builds on the first create call.
   */
  private static final class InstanceHolder {
    static final FilesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

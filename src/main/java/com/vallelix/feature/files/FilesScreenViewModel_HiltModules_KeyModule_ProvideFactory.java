/*
 * Exposes KeyModule.provide through Dagger's Provider interface as one shared instance; get boxes
 * the constant true into a Boolean on each call.
 */
package com.vallelix.feature.files;

import dagger.internal.Provider;

public final class FilesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilesScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE once, on the first call to create, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final FilesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilesScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

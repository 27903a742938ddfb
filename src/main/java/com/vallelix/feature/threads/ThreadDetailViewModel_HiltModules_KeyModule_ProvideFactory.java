/*
 * Supplies the key module's constant to Dagger: create returns one shared instance that the JVM
 * builds when it first loads the nested holder class, and get and the static provide both forward
 * to KeyModule.provide, with get boxing the result.
 */
package com.vallelix.feature.threads;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThreadDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

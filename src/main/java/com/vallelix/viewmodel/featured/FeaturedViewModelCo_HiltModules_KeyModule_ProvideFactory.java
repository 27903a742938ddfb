/*
 * Calls to get, to the static provide and to create all lead to KeyModule.provide through one
 * shared factory.
 */
package com.vallelix.viewmodel.featured;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class FeaturedViewModelCo_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeaturedViewModelCo_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeaturedViewModelCo_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first use of INSTANCE, so the single factory is built lazily and once.
   */
  private static final class InstanceHolder {
    static final FeaturedViewModelCo_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturedViewModelCo_HiltModules_KeyModule_ProvideFactory();
  }
}

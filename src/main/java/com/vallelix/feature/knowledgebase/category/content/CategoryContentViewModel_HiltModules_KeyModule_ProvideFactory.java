/*
 * Dagger factory for the category content key module; get boxes the static provide, which forwards
 * to KeyModule.provide and so is always true.
 */
package com.vallelix.feature.knowledgebase.category.content;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class CategoryContentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryContentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lazily created singleton: the holder class initializes only when create first touches it.
     */
    static final CategoryContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

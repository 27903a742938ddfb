/*
 * Dagger factory for the knowledge base categories key module; both the instance get and the
 * static provide return KeyModule.provide, which is always true, so the key stays present.
 */
package com.vallelix.feature.knowledgebase.category.navigation;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class KnowledgeBaseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowledgeBaseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowledgeBaseCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Shared by every create call; the JVM builds it once when the holder class loads.
     */
    static final KnowledgeBaseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeBaseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger factory for the knowledge base home key module; get boxes provide, which forwards to
 * KeyModule.provide and always gives true.
 */
package com.vallelix.feature.knowledgebase.home;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class KnowledgeBaseHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowledgeBaseHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowledgeBaseHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once by holder-class initialization on the first create call, then reused.
     */
    static final KnowledgeBaseHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeBaseHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

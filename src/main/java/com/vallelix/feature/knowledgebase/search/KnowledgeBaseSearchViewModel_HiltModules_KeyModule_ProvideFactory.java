/*
 * Dagger factory for the knowledge base search key module; the static provide forwards to
 * KeyModule.provide, always true, and get boxes that result.
 */
package com.vallelix.feature.knowledgebase.search;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class KnowledgeBaseSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowledgeBaseSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowledgeBaseSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One instance for all create callers, built lazily when the holder class first loads.
     */
    static final KnowledgeBaseSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeBaseSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

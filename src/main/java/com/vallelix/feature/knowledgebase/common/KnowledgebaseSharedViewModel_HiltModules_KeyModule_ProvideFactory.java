/*
 * Dagger factory for the shared knowledge base view model key module; get wraps the static
 * provide, which returns the always-true KeyModule.provide.
 */
package com.vallelix.feature.knowledgebase.common;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class KnowledgebaseSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowledgebaseSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowledgebaseSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building this single instance until create is first called.
     */
    static final KnowledgebaseSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgebaseSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Provider that returns KeyModule.provide() through get(), boxed as a Boolean. create() returns a
 * single instance held in InstanceHolder, which the JVM initialises lazily on its first use.
 */
package com.vallelix.feature.search.global.results;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class GlobalSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GlobalSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GlobalSearchResultsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GlobalSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps the news view model's KeyModule.provide in a Dagger Provider; create returns one shared
 * instance, and get delegates to the static provide and boxes its result.
 */
package com.vallelix.feature.compose.news;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ComposeNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeNewsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first access to InstanceHolder; one-time class initialization ensures that
     * every create call sees this object.
     */
    static final ComposeNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

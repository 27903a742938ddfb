/*
 * Dagger factory for the journey completion key module: get and the static provide both forward to
 * KeyModule.provide, so they always give the same value.
 */
package com.vallelix.feature.journeys.page.completion;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class JourneyCompletionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JourneyCompletionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JourneyCompletionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when create first loads the holder class; the JVM initializes it once, so all callers
     * share this instance.
     */
    static final JourneyCompletionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneyCompletionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

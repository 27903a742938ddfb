/*
 * Exposes the message view model's KeyModule.provide through a Dagger Provider; get, create and
 * provide all lead back to that one static call, and a single lazily built instance is shared.
 */
package com.vallelix.feature.compose.message;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeMessageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building this instance until create first runs, and class
     * initialization makes exactly one.
     */
    static final ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

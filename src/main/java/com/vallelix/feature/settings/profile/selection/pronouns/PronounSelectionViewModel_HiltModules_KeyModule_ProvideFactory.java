/*
 * Wraps PronounSelectionViewModel_HiltModules.KeyModule.provide() as a Dagger Provider so the key
 * flag can be supplied through the graph. get() boxes the primitive result, and create() returns
 * one shared instance that the nested holder class builds on first use.
 */
package com.vallelix.feature.settings.profile.selection.pronouns;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class PronounSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PronounSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PronounSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PronounSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PronounSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

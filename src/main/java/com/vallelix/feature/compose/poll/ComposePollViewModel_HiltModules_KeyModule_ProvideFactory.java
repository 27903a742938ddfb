/*
 * Supplies the Boolean from the poll view model's key module through one shared provider instance;
 * get boxes the value that the static provide forwards from KeyModule.provide.
 */
package com.vallelix.feature.compose.poll;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class ComposePollViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposePollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single stateless instance is built
    // lazily and every call returns that same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposePollViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ComposePollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposePollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the key module's boolean as a Dagger Provider: get() boxes the static provide(), which
 * forwards to RolesViewModel_HiltModules.KeyModule.provide(), and create() returns one shared
 * instance.
 */
package com.vallelix.feature.integrations.role;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class RolesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RolesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RolesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested holder only when create() first reads INSTANCE, so the
   * instance is built lazily and once.
   */
  private static final class InstanceHolder {
    static final RolesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RolesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Stateless factory for the group options key flag. create hands back one shared instance from a
 * nested holder, built on first use, and get boxes the true returned by the static provide.
 */
package com.vallelix.feature.options.group;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class GroupOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupOptionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GroupOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

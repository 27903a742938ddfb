/*
 * Supplies the key module's constant to Dagger: create returns one shared instance, built when the
 * JVM first loads the nested holder class, while get and the static provide both forward to
 * KeyModule.provide, with get boxing the result.
 */
package com.vallelix.feature.tasks.tags;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectTagsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

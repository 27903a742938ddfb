/*
 * Supplies the view model's key flag as a Provider: get and the static provide both defer to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.vallelix.feature.tasks.detail;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class TaskDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class loads on the first create call, which builds the single instance.
   */
  private static final class InstanceHolder {
    static final TaskDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

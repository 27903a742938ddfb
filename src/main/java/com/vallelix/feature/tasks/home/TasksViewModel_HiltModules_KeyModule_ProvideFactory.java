/*
 * Stateless factory for the tasks view model's key flag. The create method hands out one shared
 * instance, and both get and the static provide defer to the key module.
 */
package com.vallelix.feature.tasks.home;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class TasksViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TasksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TasksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final TasksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TasksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

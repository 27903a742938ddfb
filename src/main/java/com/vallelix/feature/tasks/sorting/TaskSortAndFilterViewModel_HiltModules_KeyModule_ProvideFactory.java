/*
 * Stateless provider of the sort and filter view model's key flag. The create method returns a
 * single shared instance, while get and the static provide both delegate to the key module.
 */
package com.vallelix.feature.tasks.sorting;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class TaskSortAndFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskSortAndFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskSortAndFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built when create is first called, and class initialization keeps
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final TaskSortAndFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskSortAndFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Both get and the static provide delegate to KeyModule.provide, and create hands out one shared
 * instance kept in a nested holder class.
 */
package com.vallelix.feature.tasks.assignees;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class TaskAssigneesListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskAssigneesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskAssigneesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE once, on the first create call, without explicit locking.
   */
  private static final class InstanceHolder {
    static final TaskAssigneesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskAssigneesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

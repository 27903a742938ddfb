/*
 * Exposes the KeyModule flag to Dagger as a boxed Boolean. get boxes the result of provide, which
 * delegates to TaskListViewModel_HiltModules.KeyModule.provide and so always yields true. create
 * returns one shared factory that is created lazily through the holder class.
 */
package com.vallelix.feature.task2.list;

import dagger.internal.Provider;

public final class TaskListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static TaskListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TaskListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

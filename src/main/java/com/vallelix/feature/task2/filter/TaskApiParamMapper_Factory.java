/*
 * Supplies TaskApiParamMapper objects for Dagger without dependencies. create always returns the
 * same holder-initialized factory, but each get or newInstance call constructs a separate mapper.
 */
package com.vallelix.feature.task2.filter;

import dagger.internal.Provider;

public final class TaskApiParamMapper_Factory implements Provider<TaskApiParamMapper> {
  @Override
  public TaskApiParamMapper get() {
    return newInstance();
  }

  public static TaskApiParamMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskApiParamMapper newInstance() {
    return new TaskApiParamMapper();
  }

  private static final class InstanceHolder {
    static final TaskApiParamMapper_Factory INSTANCE = new TaskApiParamMapper_Factory();
  }
}

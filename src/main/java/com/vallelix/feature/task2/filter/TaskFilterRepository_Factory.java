/*
 * Supplies TaskFilterRepository objects for Dagger with no dependencies. create returns a single
 * lazily initialized factory from the holder, while every get call still constructs a new
 * repository.
 */
package com.vallelix.feature.task2.filter;

import dagger.internal.Provider;

public final class TaskFilterRepository_Factory implements Provider<TaskFilterRepository> {
  @Override
  public TaskFilterRepository get() {
    return newInstance();
  }

  public static TaskFilterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskFilterRepository newInstance() {
    return new TaskFilterRepository();
  }

  private static final class InstanceHolder {
    static final TaskFilterRepository_Factory INSTANCE = new TaskFilterRepository_Factory();
  }
}

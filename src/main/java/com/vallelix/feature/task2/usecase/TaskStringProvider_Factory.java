/*
 * Supplies TaskStringProvider objects: each get call reads a Context from the held provider and
 * passes it to the TaskStringProvider constructor, with no caching, so every call returns a new
 * object.
 */
package com.vallelix.feature.task2.usecase;

import android.content.Context;

import dagger.internal.Provider;

public final class TaskStringProvider_Factory implements Provider<TaskStringProvider> {
  private final Provider<Context> contextProvider;

  private TaskStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static TaskStringProvider_Factory create(Provider<Context> contextProvider) {
    return new TaskStringProvider_Factory(contextProvider);
  }

  public static TaskStringProvider newInstance(Context context) {
    return new TaskStringProvider(context);
  }
}

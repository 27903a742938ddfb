/*
 * Builds TaskUiMapper objects for Dagger from a DateUtil provider. get resolves the provider on
 * each call before newInstance invokes the constructor.
 */
package com.vallelix.feature.task2.data;

import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class TaskUiMapper_Factory implements Provider<TaskUiMapper> {
  private final Provider<DateUtil> dateUtilProvider;

  private TaskUiMapper_Factory(Provider<DateUtil> dateUtilProvider) {
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public TaskUiMapper get() {
    return newInstance(dateUtilProvider.get());
  }

  public static TaskUiMapper_Factory create(Provider<DateUtil> dateUtilProvider) {
    return new TaskUiMapper_Factory(dateUtilProvider);
  }

  /**
   * Takes a ready DateUtil and constructs the mapper with no provider involved.
   */
  public static TaskUiMapper newInstance(DateUtil dateUtil) {
    return new TaskUiMapper(dateUtil);
  }
}

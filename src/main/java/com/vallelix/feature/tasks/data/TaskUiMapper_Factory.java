/*
 * Supplies TaskUiMapper instances from a string provider, a date utility and shared mappers. It
 * resolves all three on each get and hands them to the constructor through newInstance.
 */
package com.vallelix.feature.tasks.data;

import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class TaskUiMapper_Factory implements Provider<TaskUiMapper> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  /**
   * Private, reached only through create.
   */
  private TaskUiMapper_Factory(Provider<StringProvider> stringProvider,
      Provider<DateUtil> dateUtilProvider, Provider<CommonMappers> commonMappersProvider) {
    this.stringProvider = stringProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public TaskUiMapper get() {
    // Nothing is kept between calls: each get resolves the three providers left to right and
    // constructs a new mapper.
    return newInstance(stringProvider.get(), dateUtilProvider.get(), commonMappersProvider.get());
  }

  public static TaskUiMapper_Factory create(Provider<StringProvider> stringProvider,
      Provider<DateUtil> dateUtilProvider, Provider<CommonMappers> commonMappersProvider) {
    return new TaskUiMapper_Factory(stringProvider, dateUtilProvider, commonMappersProvider);
  }

  public static TaskUiMapper newInstance(StringProvider stringProvider, DateUtil dateUtil,
      CommonMappers commonMappers) {
    return new TaskUiMapper(stringProvider, dateUtil, commonMappers);
  }
}

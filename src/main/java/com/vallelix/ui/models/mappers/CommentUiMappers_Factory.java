/*
 * Supplies CommentUiMappers to Dagger by combining a CommonMappers dependency with a DateUtil
 * dependency. The create method captures the providers once. The get method resolves both and
 * delegates to newInstance, so both construction paths build the object the same way.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class CommentUiMappers_Factory implements Provider<CommentUiMappers> {
  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private CommentUiMappers_Factory(Provider<CommonMappers> commonMappersProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.commonMappersProvider = commonMappersProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public CommentUiMappers get() {
    // Both providers are resolved on every call, in constructor order.
    return newInstance(commonMappersProvider.get(), dateUtilProvider.get());
  }

  public static CommentUiMappers_Factory create(Provider<CommonMappers> commonMappersProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new CommentUiMappers_Factory(commonMappersProvider, dateUtilProvider);
  }

  public static CommentUiMappers newInstance(CommonMappers commonMappers, DateUtil dateUtil) {
    return new CommentUiMappers(commonMappers, dateUtil);
  }
}

/*
 * Builds GlobalSearchUiMapper instances from an Android Context, CommonMappers and DateUtil.
 * create stores the three providers, and get resolves them in that order, then calls newInstance,
 * which invokes the mapper's constructor.
 */
package com.vallelix.feature.search.global;

import android.content.Context;

import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class GlobalSearchUiMapper_Factory implements Provider<GlobalSearchUiMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private GlobalSearchUiMapper_Factory(Provider<Context> contextProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<DateUtil> dateUtilProvider) {
    this.contextProvider = contextProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public GlobalSearchUiMapper get() {
    // The factory holds no mapper, so every get reaches the constructor and returns a new mapper.
    return newInstance(contextProvider.get(), commonMappersProvider.get(), dateUtilProvider.get());
  }

  public static GlobalSearchUiMapper_Factory create(Provider<Context> contextProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<DateUtil> dateUtilProvider) {
    return new GlobalSearchUiMapper_Factory(contextProvider, commonMappersProvider, dateUtilProvider);
  }

  public static GlobalSearchUiMapper newInstance(Context context, CommonMappers commonMappers,
      DateUtil dateUtil) {
    // Arguments go straight to the constructor in the same order.
    return new GlobalSearchUiMapper(context, commonMappers, dateUtil);
  }
}

/*
 * Builds TimelineUiMessageMappers for dependency injection from four inputs: an Android Context, a
 * StringProvider, the shared CommonMappers and a DateUtil. The create method captures one Dagger
 * provider per input. The get method resolves all four in constructor order and delegates to
 * newInstance, which does the actual construction and can also be called directly.
 */
package com.vallelix.ui.models.mappers;

import android.content.Context;

import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class TimelineUiMessageMappers_Factory implements Provider<TimelineUiMessageMappers> {
  private final Provider<Context> contextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private TimelineUiMessageMappers_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider, Provider<CommonMappers> commonMappersProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public TimelineUiMessageMappers get() {
    // Every call resolves all four providers again and yields a separate mapper, even when the
    // providers return the same instances.
    return newInstance(contextProvider.get(), stringProvider.get(), commonMappersProvider.get(), dateUtilProvider.get());
  }

  public static TimelineUiMessageMappers_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider, Provider<CommonMappers> commonMappersProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new TimelineUiMessageMappers_Factory(contextProvider, stringProvider, commonMappersProvider, dateUtilProvider);
  }

  public static TimelineUiMessageMappers newInstance(Context context, StringProvider stringProvider,
      CommonMappers commonMappers, DateUtil dateUtil) {
    return new TimelineUiMessageMappers(context, stringProvider, commonMappers, dateUtil);
  }
}

/*
 * Constructs UserProfileMappers from five dependencies: a StringProvider, libphonenumber's
 * PhoneNumberUtil, CommonMappers, DateUtil and a Logger. Each dependency has its own Dagger
 * provider field, set once by the private constructor through create. On every get, all five
 * providers are resolved in the constructor's parameter order and passed to newInstance, which
 * holds the one constructor call both paths share. Nothing is cached, so each get returns a
 * separate UserProfileMappers.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public final class UserProfileMappers_Factory implements Provider<UserProfileMappers> {
  private final Provider<StringProvider> stringProvider;

  /**
   * Supplies the phone number utility from the Android port of libphonenumber; this factory only
   * passes it on.
   */
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<Logger> loggerProvider;

  private UserProfileMappers_Factory(Provider<StringProvider> stringProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<DateUtil> dateUtilProvider,
      Provider<Logger> loggerProvider) {
    this.stringProvider = stringProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserProfileMappers get() {
    return newInstance(stringProvider.get(), phoneNumberUtilProvider.get(), commonMappersProvider.get(), dateUtilProvider.get(), loggerProvider.get());
  }

  public static UserProfileMappers_Factory create(Provider<StringProvider> stringProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<DateUtil> dateUtilProvider,
      Provider<Logger> loggerProvider) {
    return new UserProfileMappers_Factory(stringProvider, phoneNumberUtilProvider, commonMappersProvider, dateUtilProvider, loggerProvider);
  }

  /**
   * Usable without Dagger when all five dependencies are already available.
   */
  public static UserProfileMappers newInstance(StringProvider stringProvider,
      PhoneNumberUtil phoneNumberUtil, CommonMappers commonMappers, DateUtil dateUtil,
      Logger logger) {
    return new UserProfileMappers(stringProvider, phoneNumberUtil, commonMappers, dateUtil, logger);
  }
}

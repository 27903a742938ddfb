/*
 * Supplies libphonenumber's PhoneNumberUtil. get() takes the application Context from its provider
 * and passes it with the module to providePhoneNumberUtil, which calls the module and throws a
 * NullPointerException if it returns null.
 */
package com.vallelix.dagger.modules;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public final class AppModule_ProvidePhoneNumberUtilFactory implements Provider<PhoneNumberUtil> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  private AppModule_ProvidePhoneNumberUtilFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call goes back to the module, so any sharing of a single PhoneNumberUtil instance has to
   * come from the module method or from how this provider is used.
   */
  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil(module, applicationContextProvider.get());
  }

  public static AppModule_ProvidePhoneNumberUtilFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvidePhoneNumberUtilFactory(module, applicationContextProvider);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil(context));
  }
}

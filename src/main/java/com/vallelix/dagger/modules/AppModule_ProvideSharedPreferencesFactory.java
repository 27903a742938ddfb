/*
 * Supplies SharedPreferences. get() resolves the application Context and passes it with the module
 * to provideSharedPreferences, where the module obtains the preferences and a null result becomes
 * a NullPointerException.
 */
package com.vallelix.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  private AppModule_ProvideSharedPreferencesFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Nothing is cached in this class: every call fetches the context again and asks the module
   * anew, so repeated calls return what the module returns each time.
   */
  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationContextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, applicationContextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}

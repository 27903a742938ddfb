/*
 * Supplies KeyStoreUtil, built by the module from the application Context and SharedPreferences.
 * get() resolves both providers, context first, then calls the static provideKeyStoreUtil, which
 * forwards to the module and turns a null result into a NullPointerException.
 */
package com.vallelix.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallelix.util.KeyStoreUtil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideKeyStoreUtilFactory implements Provider<KeyStoreUtil> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * The preferences are resolved through this provider on every get(), so the factory never holds
   * a SharedPreferences object itself.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private AppModule_ProvideKeyStoreUtilFactory(AppModule module,
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KeyStoreUtil get() {
    return provideKeyStoreUtil(module, applicationContextProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideKeyStoreUtilFactory create(AppModule module,
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideKeyStoreUtilFactory(module, applicationContextProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point that takes already resolved values, for callers that bypass the provider
   * chain but still want the null check.
   */
  public static KeyStoreUtil provideKeyStoreUtil(AppModule instance, Context applicationContext,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreUtil(applicationContext, sharedPreferences));
  }
}

/*
 * Supplies KeyStoreUtil objects for dependency injection from two providers, one for a Context and
 * one for SharedPreferences. create only stores the providers. Each get() asks both for a value
 * and passes them to newInstance, which builds a new KeyStoreUtil every time, so this factory
 * shares no instance.
 */
package com.vallelix.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Provider;

public final class KeyStoreUtil_Factory implements Provider<KeyStoreUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private KeyStoreUtil_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KeyStoreUtil get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static KeyStoreUtil_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new KeyStoreUtil_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static KeyStoreUtil newInstance(Context context, SharedPreferences sharedPreferences) {
    return new KeyStoreUtil(context, sharedPreferences);
  }
}

/*
 * Builds SharedPreferenceRepository objects by wrapping an Android SharedPreferences instance
 * taken from a provider. The factory is made through create. Each get resolves the provider and
 * passes the preferences to newInstance.
 */
package com.vallelix.storage.repository;

import android.content.SharedPreferences;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferenceRepository_Factory implements Provider<SharedPreferenceRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SharedPreferenceRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    // Makes a new repository on each call. Whether two repositories share one SharedPreferences
    // depends on the provider.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferenceRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferenceRepository_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferenceRepository newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferenceRepository(sharedPreferences);
  }
}

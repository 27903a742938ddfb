/*
 * Supplies SharedStorageUtils built from SharedPreferences and KeyStoreUtil. get() resolves the
 * preferences provider before the KeyStoreUtil provider, then calls the static
 * provideSharedStorageUtils. That method passes both to the module and throws a
 * NullPointerException if the module returns null.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.util.KeyStoreUtil;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideSharedStorageUtilsFactory implements Provider<SharedStorageUtils> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Held as a provider, so the KeyStoreUtil is obtained at each get() call instead of once at
   * construction.
   */
  private final Provider<KeyStoreUtil> keyStoreUtilProvider;

  private AppModule_ProvideSharedStorageUtilsFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KeyStoreUtil> keyStoreUtilProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.keyStoreUtilProvider = keyStoreUtilProvider;
  }

  @Override
  public SharedStorageUtils get() {
    return provideSharedStorageUtils(module, sharedPreferencesProvider.get(), keyStoreUtilProvider.get());
  }

  public static AppModule_ProvideSharedStorageUtilsFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KeyStoreUtil> keyStoreUtilProvider) {
    return new AppModule_ProvideSharedStorageUtilsFactory(module, sharedPreferencesProvider, keyStoreUtilProvider);
  }

  /**
   * Takes already resolved values, so callers can reuse this null-checked path without a factory
   * object.
   */
  public static SharedStorageUtils provideSharedStorageUtils(AppModule instance,
      SharedPreferences sharedPreferences, KeyStoreUtil keyStoreUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedStorageUtils(sharedPreferences, keyStoreUtil));
  }
}

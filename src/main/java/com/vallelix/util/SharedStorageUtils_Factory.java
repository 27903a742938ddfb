/*
 * Provider that builds SharedStorageUtils from SharedPreferences and a KeyStoreUtil, each supplied
 * through its own Provider. create wraps the two providers. Each get() reads both of them and
 * constructs a new SharedStorageUtils through newInstance, which can also be called directly with
 * ready instances.
 */
package com.vallelix.util;

import android.content.SharedPreferences;

import dagger.internal.Provider;

public final class SharedStorageUtils_Factory implements Provider<SharedStorageUtils> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<KeyStoreUtil> keyStoreUtilProvider;

    private SharedStorageUtils_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<KeyStoreUtil> keyStoreUtilProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.keyStoreUtilProvider = keyStoreUtilProvider;
    }

    @Override
    public SharedStorageUtils get() {
        // No caching, so repeated get() calls yield separate SharedStorageUtils objects that share
        // storage only if the providers return the same preferences and key store helper.
        return newInstance(sharedPreferencesProvider.get(), keyStoreUtilProvider.get());
    }

    public static SharedStorageUtils_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<KeyStoreUtil> keyStoreUtilProvider) {
        return new SharedStorageUtils_Factory(sharedPreferencesProvider, keyStoreUtilProvider);
    }

    public static SharedStorageUtils newInstance(SharedPreferences sharedPreferences,
            KeyStoreUtil keyStoreUtil) {
        return new SharedStorageUtils(sharedPreferences, keyStoreUtil);
    }
}

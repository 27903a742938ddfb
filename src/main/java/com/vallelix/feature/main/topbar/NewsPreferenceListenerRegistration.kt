/*
 * Adds and removes a change listener on the repository's shared preferences; SharedPreferences
 * holds listeners weakly, so the caller must keep its own reference.
 */
package com.vallelix.feature.main.topbar

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository

internal fun SharedPreferenceRepository.registerNewsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    this.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
}

internal fun SharedPreferenceRepository.unregisterNewsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
}

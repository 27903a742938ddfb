/*
 * Mirrors one shared-preference string into a state flow: on each change to the watched key, it
 * rereads the value and falls back to the default.
 */
package com.vallelix.feature.main.topbar

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow

class NewsPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val default: String?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences,
        s: String?
    ) {
        if (key == s) {
            try {
                flow.value = repository.sharedPreferences.getString(key, default)
            } catch (e: Exception) {
                // A failed read, such as a non-string value stored under the key, publishes null.
                flow.value = null
            }
        }
    }
}

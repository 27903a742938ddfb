/*
 * Mirrors one shared-preference string into a state flow: each time the watched key changes, it
 * rereads the value from the repository's preferences and publishes it. Changes to other keys are
 * ignored.
 */
package com.vallelix.feature.conversations.list

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow

internal class NetworkEidPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, s: String?) {
        if (key == s) {
            try {
                // A default value that is not a String becomes null through the safe cast.
                flow.value = repository.sharedPreferences.getString(key, defaultValue as? String)
            } catch (e: Exception) {
                // If the read fails, for example because a non-string value is stored under the
                // key, null is published.
                flow.value = null
            }
        }
    }

}

/*
 * Mirrors one string preference into a MutableStateFlow: changes to other keys are ignored, the
 * watched key is reread, and any read error publishes null.
 */
package com.vallelix.feature.main.topbar

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow

internal class FeedPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        @Suppress("TooGenericExceptionCaught")
        try {
            if (this.key == key) {
                // A default that is not a String becomes null, so a missing key then publishes
                // null.
                flow.value = repository.sharedPreferences.getString(this.key, defaultValue as? String)
            }
        } catch (_: Exception) {
            flow.value = null
        }
    }
}

/*
 * Mirrors one shared-preference string into a state flow and refreshes the flow's value whenever
 * that key changes.
 */
package com.vallelix.feature.conversations.thread

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow

class LoadMessagesPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: String?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Reads from the repository's preferences rather than the passed-in instance; changes to any
     * other key are ignored.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {
        if (key == changedKey) {
            try {
                flow.value = repository.sharedPreferences.getString(key, defaultValue)
            } catch (e: Exception) {
                flow.value = null
            }
        }
    }
}

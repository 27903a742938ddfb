/*
 * Mirrors one string preference into a MutableStateFlow: when the watched key changes, it rereads
 * the value from the repository's SharedPreferences and sets it, or sets null if the read throws.
 */
package com.vallelix.feature.moremenu

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow

private class NetworkEidPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val default: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        changedKey: String?
    ) {
        if (key == changedKey) {
            try {
                // A default that is not a String is passed as null.
                flow.value = repository.sharedPreferences.getString(key, default as? String)
            } catch (e: Exception) {
                flow.value = null
            }
        }
    }
}

/*
 * Mirrors one preference key into a MutableStateFlow and rereads the string from the repository
 * whenever that key changes.
 */
package com.vallelix.viewmodel.timeline

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow

class SharedPreferenceStringListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (this.key == key) {
            try {
                // A non-String defaultValue becomes null, and any read failure, such as a
                // non-string stored value, publishes null.
                flow.value = repository.sharedPreferences.getString(this.key, defaultValue as? String)
            } catch (e: Exception) {
                flow.value = null
            }
        }
    }
}

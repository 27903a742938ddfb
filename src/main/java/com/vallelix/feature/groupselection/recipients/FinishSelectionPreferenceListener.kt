/*
 * Keeps a MutableStateFlow in step with one shared-preference string: whenever the watched key
 * changes, the value is read again, and defaultValue is used when it is absent.
 */
package com.vallelix.feature.groupselection.recipients

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow

class FinishSelectionPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: String?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are ignored, and a null changedKey never matches.
        if (key == changedKey) {
            try {
                // Reads through the repository's preferences, not through the preferences
                // argument.
                flow.value = repository.sharedPreferences.getString(key, defaultValue)
            } catch (e: Exception) {
                // If the read fails, for example because the stored value is not a string, the
                // flow gets null instead of an exception.
                flow.value = null
            }
        }
    }
}

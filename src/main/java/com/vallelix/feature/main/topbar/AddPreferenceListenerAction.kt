/*
 * Registers the held change listener on the repository's SharedPreferences when invoked; the
 * collector argument only gives invoke the shape of a flow-start callback.
 */
package com.vallelix.feature.main.topbar

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.FlowCollector

internal class AddPreferenceListenerAction(
    private val repository: SharedPreferenceRepository,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        // Only unregistering this same listener instance undoes the registration.
        repository.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }
}

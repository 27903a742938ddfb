/*
 * Unregisters the held change listener from the repository's SharedPreferences when invoked,
 * shaped like a flow-completion callback and acting regardless of the completion error argument.
 */
package com.vallelix.feature.main.topbar

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.FlowCollector

internal class RemovePreferenceListenerAction(
    private val repository: SharedPreferenceRepository,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable?) {
        repository.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

/*
 * Turns the active user's auto-translation flag into a Unit event for each switch from false to
 * true, pairing each deduplicated value with its predecessor through scan.
 */
package com.vallelix.usecase.userpreference

import com.vallelix.extensions.filterSome
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan

class ListenForATPreferenceUpdatesUseCase(
    private val userRepository: UserRepository,
) {
    fun getTurnOnFlow(): Flow<Unit> {
        return userRepository.activeUserFlow
            .filterSome()
            .map { it.autoTranslation }
            .distinctUntilChanged()
            .scan(PreferenceChangeData(null, false)) { acc, curValue ->
                val shouldEmit = acc.previousValue != null && !acc.previousValue && curValue
                PreferenceChangeData(curValue, shouldEmit)
            }
            // Drop first subscription emission
            .drop(1)
            .filter { it.shouldEmit }
            .map {}
    }

    /**
     * Scan state: the last seen flag value, null before any arrives.
     */
    private data class PreferenceChangeData(
        val previousValue: Boolean?,
        val shouldEmit: Boolean,
    )
}

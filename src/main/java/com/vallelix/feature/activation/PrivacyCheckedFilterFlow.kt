/*
 * Forwards only PrivacyChecked actions from an upstream action flow, in the same order, discarding
 * the rest.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyCheckedFilterFlow<T : ActivateAccountAction>(
    private val flow: Flow<T>,
) : Flow<ActivateAccountAction.PrivacyChecked> {
    override suspend fun collect(
        collector: FlowCollector<ActivateAccountAction.PrivacyChecked>
    ) {
        flow.collect { action ->
            if (action is ActivateAccountAction.PrivacyChecked) {
                // Emit suspends, so upstream waits until downstream has handled each matching
                // action.
                collector.emit(action)
            }
        }
    }
}

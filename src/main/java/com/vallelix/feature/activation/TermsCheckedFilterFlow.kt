/*
 * Forwards only TermsChecked actions from an upstream action flow, keeping their order and
 * skipping all other action types.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TermsCheckedFilterFlow<T : ActivateAccountAction>(
    private val flow: Flow<T>,
) : Flow<ActivateAccountAction.TermsChecked> {
    override suspend fun collect(
        collector: FlowCollector<ActivateAccountAction.TermsChecked>
    ) {
        // When upstream completes or throws, this collect completes or throws the same way.
        flow.collect { action ->
            if (action is ActivateAccountAction.TermsChecked) {
                collector.emit(action)
            }
        }
    }
}

/*
 * Keeps only ActivateAccountClicked actions from an upstream action flow, in their original order,
 * and drops all others.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivateAccountClickedFilterFlow<T : ActivateAccountAction>(
    private val flow: Flow<T>,
) : Flow<ActivateAccountAction.ActivateAccountClicked> {
    override suspend fun collect(
        collector: FlowCollector<ActivateAccountAction.ActivateAccountClicked>
    ) {
        // Every collect call re-collects upstream, and emit suspends until downstream handles each
        // match.
        flow.collect { action ->
            if (action is ActivateAccountAction.ActivateAccountClicked) {
                collector.emit(action)
            }
        }
    }
}

/*
 * Keeps only ConfirmPasswordChanged actions from an upstream action flow, preserving their order
 * and dropping everything else.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmPasswordChangedFilterFlow<T : ActivateAccountAction>(
    private val flow: Flow<T>,
) : Flow<ActivateAccountAction.ConfirmPasswordChanged> {
    override suspend fun collect(
        collector: FlowCollector<ActivateAccountAction.ConfirmPasswordChanged>
    ) {
        flow.collect { action ->
            if (action is ActivateAccountAction.ConfirmPasswordChanged) {
                collector.emit(action)
            }
        }
    }
}

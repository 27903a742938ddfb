/*
 * Drops every compose action except body changes and passes those on unchanged.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorBodyChangedFilterCollector<T>(private val downstream: FlowCollector<ComposeAction.BodyChanged>) : FlowCollector<ComposeAction> {
    override suspend fun emit(value: ComposeAction) {
        // Emission waits until downstream has handled the value.
        if (value is ComposeAction.BodyChanged) downstream.emit(value)
    }
}

/*
 * Forwards URL-check actions downstream and discards all other compose actions.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorCheckUrlFilterCollector<T>(private val downstream: FlowCollector<ComposeAction.CheckUrl>) : FlowCollector<ComposeAction> {
    override suspend fun emit(value: ComposeAction) {
        // Exceptions thrown downstream propagate back to the upstream emitter.
        if (value is ComposeAction.CheckUrl) downstream.emit(value)
    }
}

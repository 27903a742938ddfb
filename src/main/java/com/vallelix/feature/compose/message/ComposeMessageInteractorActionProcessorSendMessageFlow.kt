/*
 * Turns a Send action into the results of interactor.sendMessage and forwards every emitted item
 * to the collector in order.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow for action: ComposeAction.Send
 */
@Suppress("UNCHECKED_CAST")
internal class ComposeMessageInteractorActionProcessorSendMessageFlow(
    private val interactor: ComposeMessageInteractor
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val action = value as ComposeAction.Send
        // The unchecked cast widens the element type to match the collector.
        collector.emitAll(interactor.sendMessage(action) as Flow<Any?>)
    }
}

/*
 * Turns a BodyChanged action into the results of interactor.updateBody and forwards each emitted
 * item to the collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow for action: ComposeAction.BodyChanged
 */
@Suppress("UNCHECKED_CAST")
internal class ComposeMessageInteractorActionProcessorUpdateBodyFlow(
    private val interactor: ComposeMessageInteractor
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A value of any other type throws ClassCastException before updateBody runs.
        val action = value as ComposeAction.BodyChanged
        collector.emitAll(interactor.updateBody(action) as Flow<Any?>)
    }
}

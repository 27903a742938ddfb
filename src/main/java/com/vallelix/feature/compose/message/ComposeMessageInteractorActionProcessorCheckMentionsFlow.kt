/*
 * Turns a CheckMentions action into the results of interactor.checkMentions and forwards each
 * emitted item to the given collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow for action: ComposeAction.CheckMentions
 */
@Suppress("UNCHECKED_CAST")
internal class ComposeMessageInteractorActionProcessorCheckMentionsFlow(
    private val interactor: ComposeMessageInteractor
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A value of any other type throws ClassCastException before the interactor is reached.
        val action = value as ComposeAction.CheckMentions
        collector.emitAll(interactor.checkMentions(action) as Flow<Any?>)
    }
}

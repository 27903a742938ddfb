/*
 * Turns a CheckUrl action into the results of interactor.checkUrl and forwards each emitted item
 * to the collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow for action: ComposeAction.CheckUrl
 */
@Suppress("UNCHECKED_CAST")
internal class ComposeMessageInteractorActionProcessorCheckUrlFlow(
    private val interactor: ComposeMessageInteractor
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val action = value as ComposeAction.CheckUrl
        // emitAll returns only after the checkUrl flow completes.
        collector.emitAll(interactor.checkUrl(action) as Flow<Any?>)
    }
}

/*
 * Turns a body-save action into the values of the flow the interactor returns for it.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SaveBodyHandler(
    private val interactor: ComposeEventInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?,
    ) {
        // The cast throws unless action is a SaveBody, and emitAll suspends until the returned
        // flow completes.
        interactor.saveBody(action as ComposeEventActions.SaveBody).let { collector.emitAll(it) }
    }
}

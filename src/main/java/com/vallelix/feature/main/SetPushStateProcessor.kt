/*
 * Applies a SetPushState action through the interactor and re-emits each resulting MainResult.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SetPushStateProcessor(
    private val interactor: MainInteractor
) {

    suspend operator fun invoke(flowCollector: FlowCollector<MainResult>, action: MainAction) {
        // Errors from the interactor's flow reach the caller unchanged.
        interactor.setPushState(action as MainAction.SetPushState)
            .also { flowCollector.emitAll(it) }
    }
}

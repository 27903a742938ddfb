/*
 * Hands an OpenUrl action to the interactor and re-emits every app-link result in order.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class HandleAppLinkProcessor(
    private val interactor: MainInteractor
) {

    suspend operator fun invoke(flowCollector: FlowCollector<MainResult>, action: MainAction) {
        // Any action other than OpenUrl makes the cast throw.
        interactor.handleAppLink(action as MainAction.OpenUrl)
            .also { flowCollector.emitAll(it) }
    }
}

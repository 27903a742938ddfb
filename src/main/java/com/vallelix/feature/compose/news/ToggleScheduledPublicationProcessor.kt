/*
 * Forwards the scheduled-publication toggle to the interactor and emits its results, suspending
 * until the interactor's flow completes.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ToggleScheduledPublicationProcessor(
    private val interactor: ComposeNewsInteractor
) {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        action: ComposeNewsAction.ToggleScheduledPublication
    ) {
        emitAll(interactor.toggleScheduledPublication(action))
    }
}

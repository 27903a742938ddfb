/*
 * Forwards the load-default-recipient action to the interactor and emits each result in order,
 * returning only after that flow completes.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadDefaultRecipientProcessor(
    private val interactor: ComposeNewsInteractor
) {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        action: ComposeNewsAction.LoadDefaultRecipient
    ) {
        emitAll(interactor.loadDefaultRecipient(action))
    }
}

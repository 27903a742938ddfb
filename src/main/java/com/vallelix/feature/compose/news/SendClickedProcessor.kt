/*
 * Sends the message through the interactor's sendMessage when send is clicked, emitting each
 * result until that flow completes.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SendClickedProcessor(
    private val interactor: ComposeNewsInteractor
) {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        action: ComposeNewsAction.SendClicked
    ) {
        emitAll(interactor.sendMessage(action))
    }
}

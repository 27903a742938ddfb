/*
 * Forwards the lose-formatting acknowledgement to the interactor and re-emits its results; because
 * process is a member extension, callers need this processor in scope.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoseFormattingAcknowledgedProcessor(
    private val interactor: ComposeNewsInteractor
) {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        action: ComposeNewsAction.SetLoseFormattingAcknowledged
    ) {
        emitAll(interactor.loseFormattingAcknowledged(action))
    }
}

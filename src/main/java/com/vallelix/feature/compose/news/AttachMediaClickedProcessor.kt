/*
 * Passes the attach-media action to the interactor and forwards each result it produces to the
 * caller's collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AttachMediaClickedProcessor(
    private val interactor: ComposeNewsInteractor
) {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        action: ComposeNewsAction.AttachMediaClicked
    ) {
        emitAll(interactor.attachMediaClicked(action))
    }
}

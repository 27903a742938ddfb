/*
 * Relays each composer visibility result from the interactor's flow to this collector, suspending
 * until that flow completes.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ChatThreadResult>.composerVisibilityFlow(
    interactor: ChatThreadInteractor,
    state: ChatThreadAction.SubscribeToComposerVisibilityState
) {
    emitAll(interactor.subscribeToComposerVisibilityState(state))
}

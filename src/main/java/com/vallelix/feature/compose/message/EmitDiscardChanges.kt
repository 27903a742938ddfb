/*
 * Re-emits into this collector each value of the flow that interactor.discardChanges returns for
 * the action, suspending until completion.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitDiscardChanges(
    interactor: ComposeMessageInteractor,
    changes: ComposeAction.DiscardChanges,
) = emitAll(interactor.discardChanges(changes))

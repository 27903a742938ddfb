/*
 * Re-emits into this collector every value of the flow interactor.setScreenState returns for the
 * action, suspending until it completes.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitSetScreenState(
    interactor: ComposeMessageInteractor,
    state: ComposeAction.SetScreenState,
) = emitAll(interactor.setScreenState(state))

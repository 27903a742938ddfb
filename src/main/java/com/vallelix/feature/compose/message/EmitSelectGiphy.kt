/*
 * Forwards the chosen Giphy action to interactor.selectGiphy and emits all values of the returned
 * flow, in order.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitSelectGiphy(
    interactor: ComposeMessageInteractor,
    giphy: ComposeAction.SelectGiphy,
) = emitAll(interactor.selectGiphy(giphy))

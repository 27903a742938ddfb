/*
 * Routes the back-click action to the interactor and emits each of its results into the caller's
 * collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OnBackClickProcessor(
    private val interactor: ComposeNewsInteractor
) {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        action: ComposeNewsAction.OnBackClick
    ) {
        emitAll(interactor.onBackClick(action))
    }
}

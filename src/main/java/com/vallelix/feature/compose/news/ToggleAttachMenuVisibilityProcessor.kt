/*
 * Answers the attach-menu visibility toggle locally, with no interactor, by emitting one result
 * that carries the action's requested visibility.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ToggleAttachMenuVisibilityProcessor {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        action: ComposeNewsAction.ToggleAttachMenuVisibility
    ) {
        emitAll(
            flowOf(ComposeNewsResult.ToggleAttachMenuVisibility(action.visible))
        )
    }
}

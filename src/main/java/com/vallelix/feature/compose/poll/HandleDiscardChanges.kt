/*
 * Turns a discard-changes action into one CloseComposer result emitted into the collector, with
 * nothing emitted after it.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<ComposeResult>.handleDiscardChanges(
    changes: ComposeAction.DiscardChanges
) {
    emitAll(
        flowOf(ComposeResult.CloseComposer)
    )
}

/*
 * Answers a cancel-unsaved-changes action by emitting exactly one HideUnsavedChangesDialog result
 * into the collector, then returning.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<ComposeResult>.handleCancelUnsavedChangesDialog(
    cancel: ComposeAction.CancelUnsavedChangesDialog
) {
    emitAll(
        flowOf(ComposeResult.HideUnsavedChangesDialog)
    )
}

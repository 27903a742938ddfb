/*
 * Narrows an untyped action flow to CancelUnsavedChangesDialog actions. Each collect call wraps
 * the given collector in a new CancelUnsavedChangesDialogCollector, so the filtering happens
 * separately for each collection.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CancelUnsavedChangesDialogFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeNewsAction.CancelUnsavedChangesDialog> {
    override suspend fun collect(collector: FlowCollector<ComposeNewsAction.CancelUnsavedChangesDialog>) {
        upstream.collect(CancelUnsavedChangesDialogCollector(collector))
    }
}

/*
 * Forwards every result of the interactor's cancelUnsavedChangesDialog flow into the given
 * collector, suspending until that flow completes.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ComposeEventInteractor.emitCancelUnsavedChangesDialog(
    collector: FlowCollector<ComposeEventResult>,
    action: ComposeEventActions.CancelUnsavedChangesDialog,
) = collector.emitAll(cancelUnsavedChangesDialog())

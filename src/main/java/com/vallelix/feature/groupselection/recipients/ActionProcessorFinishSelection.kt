/*
 * Handles the finish-selection action by passing each result of the interactor's finishSelection
 * flow on to the given collector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends until that flow completes; the action argument is never read.
 */
suspend fun GroupSelectionForRecipientPickerInteractor.processFinishSelection(
    collector: FlowCollector<GroupSelectionResult>,
    @Suppress("UNUSED_PARAMETER") action: GroupSelectionAction.FinishSelection,
) = collector.emitAll(finishSelection())

/*
 * Turns a string flow into a flow of group-selection results, running the upstream through
 * FinishSelectionMapCollector for the per-value lookups.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinishSelectionMapFlow(
    private val upstream: Flow<String>,
    private val interactor: GroupSelectionForRecipientPickerInteractor
) : Flow<GroupSelectionResult> {
    /**
     * Nothing upstream runs until this flow is collected, and exceptions from the lookups reach
     * the caller.
     */
    override suspend fun collect(collector: FlowCollector<GroupSelectionResult>) =
        upstream.collect(FinishSelectionMapCollector(collector, interactor))
}

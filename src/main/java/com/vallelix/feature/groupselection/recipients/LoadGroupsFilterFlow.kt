/*
 * Filters an untyped upstream flow down to LoadGroups actions by wrapping each downstream
 * collector in a LoadGroupsFilterCollector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [GroupSelectionAction.LoadGroups] actions of the upstream flow. */
class LoadGroupsFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<GroupSelectionAction.LoadGroups> {
    override suspend fun collect(collector: FlowCollector<GroupSelectionAction.LoadGroups>) {
        // Each collect call collects upstream again and suspends until upstream completes, with
        // upstream exceptions propagating to the caller.
        upstream.collect(LoadGroupsFilterCollector<Any?>(collector))
    }
}

/*
 * Keeps only the SubscribeToGroups actions of an untyped upstream flow, with matching done per
 * value by SubscribeToGroupsFilterCollector during collection.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [GroupSelectionAction.SubscribeToGroups] actions of the upstream flow. */
class SubscribeToGroupsFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<GroupSelectionAction.SubscribeToGroups> {
    override suspend fun collect(collector: FlowCollector<GroupSelectionAction.SubscribeToGroups>) {
        // If upstream emits no matching action, the downstream collector receives nothing, and
        // this returns once upstream completes.
        upstream.collect(SubscribeToGroupsFilterCollector<Any?>(collector))
    }
}

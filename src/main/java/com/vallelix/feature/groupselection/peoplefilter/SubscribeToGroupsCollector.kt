/*
 * Narrows a stream of GroupSelectionAction values to SubscribeToGroups; SubscribeToGroupsFlow
 * hands this collector to its upstream.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionAction.SubscribeToGroups
import kotlinx.coroutines.flow.FlowCollector

// Passes only SubscribeToGroups actions on to the downstream collector.
class SubscribeToGroupsCollector(
    private val collector: FlowCollector<SubscribeToGroups>
) : FlowCollector<GroupSelectionAction> {
    override suspend fun emit(value: GroupSelectionAction) {
        // Other actions are dropped silently, and the smart cast after the is-check gives the
        // downstream collector its narrower type.
        if (value is SubscribeToGroups) {
            collector.emit(value)
        }
    }
}

/*
 * Narrows a collector of any element type to SubscribeToGroups actions, emitting matches to the
 * wrapped collector in upstream order.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToGroupsFilterCollector<T>(
    private val collector: FlowCollector<GroupSelectionAction.SubscribeToGroups>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of other types, and null, produce no emission.
        if (value is GroupSelectionAction.SubscribeToGroups) collector.emit(value)
    }
}

/*
 * Narrows a collector of any element type to LoadGroups actions, forwarding each match to the
 * wrapped collector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector

class LoadGroupsFilterCollector<T>(
    private val collector: FlowCollector<GroupSelectionAction.LoadGroups>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and every other value fail the is check and are dropped without emitting.
        if (value is GroupSelectionAction.LoadGroups) collector.emit(value)
    }
}

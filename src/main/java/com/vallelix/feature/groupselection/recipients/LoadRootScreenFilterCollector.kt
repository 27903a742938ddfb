/*
 * Narrows a collector of any element type to LoadRootScreen actions, handing each match to the
 * wrapped collector in arrival order.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector

class LoadRootScreenFilterCollector<T>(
    private val collector: FlowCollector<GroupSelectionAction.LoadRootScreen>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-matching values and null are skipped without suspending.
        if (value is GroupSelectionAction.LoadRootScreen) collector.emit(value)
    }
}

/*
 * Narrows a collector of any element type to SelectGroup actions and passes each match downstream
 * unchanged.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector

class SelectGroupFilterCollector<T>(
    private val collector: FlowCollector<GroupSelectionAction.SelectGroup>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Anything else, null included, is discarded here.
        if (value is GroupSelectionAction.SelectGroup) collector.emit(value)
    }
}

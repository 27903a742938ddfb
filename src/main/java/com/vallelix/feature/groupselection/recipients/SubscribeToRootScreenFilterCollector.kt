/*
 * Narrows a collector of any element type to SubscribeToRootScreen actions, forwarding each
 * matching value unchanged to the wrapped collector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToRootScreenFilterCollector<T>(
    private val collector: FlowCollector<GroupSelectionAction.SubscribeToRootScreen>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A failed is check drops the value, so null and other actions never reach the wrapped
        // collector.
        if (value is GroupSelectionAction.SubscribeToRootScreen) collector.emit(value)
    }
}

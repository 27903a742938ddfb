/*
 * Sits between an upstream flow and a downstream collector, forwarding any MessageDetailAction,
 * subtypes included, unchanged and dropping everything else, null included.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import kotlinx.coroutines.flow.FlowCollector

class TasksInteractorMessageDetailActionFilterCollector<R>(
    private val collector: FlowCollector<R>
) : FlowCollector<Any?> {
    // Passes on only MessageDetailAction values.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // R is erased at runtime, so this cast checks nothing here; the chosen R must accept
        // MessageDetailAction.
        if (value is MessageDetailAction) collector.emit(value as R)
    }
}

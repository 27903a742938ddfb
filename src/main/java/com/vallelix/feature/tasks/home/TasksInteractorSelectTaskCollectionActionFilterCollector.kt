/*
 * Sits between an upstream flow and a downstream collector, forwarding
 * TasksAction.SelectTaskCollection values unchanged and dropping everything else, null included.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.FlowCollector

class TasksInteractorSelectTaskCollectionActionFilterCollector<R>(
    private val collector: FlowCollector<R>
) : FlowCollector<Any?> {
    // Passes on only SelectTaskCollection actions.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // R is erased at runtime, so this cast checks nothing here; the chosen R must accept
        // SelectTaskCollection.
        if (value is TasksAction.SelectTaskCollection) collector.emit(value as R)
    }
}

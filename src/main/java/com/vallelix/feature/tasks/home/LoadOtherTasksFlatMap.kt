/*
 * Expands one LoadOtherTasksData action into the interactor's fetchOtherTasks flow, forwarding
 * each item to the collector and suspending until that flow completes.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadOtherTasksFlatMap(private val interactor: TasksInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any?) {
        // Any other value, null included, throws ClassCastException.
        val action = value as TasksAction.LoadOtherTasksData
        collector.emitAll(interactor.fetchOtherTasks(action))
    }
}

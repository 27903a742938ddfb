/*
 * Forwards every result of the interactor's loadTasks flow for the given action to the collector,
 * suspending until that flow ends.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadTasksFlatMap(private val interactor: TaskListInteractor) {

    suspend fun invoke(collector: FlowCollector<TaskListResult>, tasks: TaskListAction.LoadTasks) =
        collector.emitAll(interactor.loadTasks(tasks))
}

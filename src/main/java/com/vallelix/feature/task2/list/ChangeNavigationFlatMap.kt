/*
 * Forwards every result the interactor produces for a ChangeNavigation action to the given
 * collector, suspending until that flow completes.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChangeNavigationFlatMap(private val interactor: TaskListInteractor) {

    suspend fun invoke(collector: FlowCollector<TaskListResult>, navigation: TaskListAction.ChangeNavigation) =
        collector.emitAll(interactor.changeNavigation(navigation))
}

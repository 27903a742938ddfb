/*
 * Narrows a TaskListAction flow to ChangeNavigation actions. Each collect call collects the
 * wrapped flow through a new ChangeNavigationFilterCollector.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeNavigationFilterFlow(private val flow: Flow<TaskListAction>) : Flow<TaskListAction.ChangeNavigation> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.ChangeNavigation>) {
        flow.collect(ChangeNavigationFilterCollector(collector))
    }
}

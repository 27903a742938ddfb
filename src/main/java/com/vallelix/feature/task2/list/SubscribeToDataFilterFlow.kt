/*
 * Yields only the SubscribeToData actions of a TaskListAction flow. On each collect it wraps the
 * given collector in a SubscribeToDataFilterCollector.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataFilterFlow(private val flow: Flow<TaskListAction>) : Flow<TaskListAction.SubscribeToData> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.SubscribeToData>) {
        flow.collect(SubscribeToDataFilterCollector(collector))
    }
}

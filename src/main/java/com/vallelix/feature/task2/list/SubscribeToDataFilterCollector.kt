/*
 * Hands only TaskListAction.SubscribeToData values to the wrapped collector. Values of any other
 * type are skipped without error.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataFilterCollector<T>(private val collector: FlowCollector<TaskListAction.SubscribeToData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TaskListAction.SubscribeToData) {
            collector.emit(value)
        }
    }
}

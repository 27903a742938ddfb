/*
 * Tells the collector that loading more tasks has begun by emitting LoadingMoreStarted.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaskListResult>.emitLoadMoreStarted() {
    emit(TaskListResult.LoadingMoreStarted)
}

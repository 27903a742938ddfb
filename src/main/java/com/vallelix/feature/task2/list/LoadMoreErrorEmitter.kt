/*
 * Emits a load-more failure to the collector as TaskListResult.Error, keeping the original
 * throwable.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaskListResult>.emitLoadMoreError(e: Throwable) {
    emit(TaskListResult.Error(e))
}

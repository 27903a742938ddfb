/*
 * Emits a subscription failure to the collector as TaskListResult.Error.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaskListResult>.emitSubscribeError(e: Throwable) {
    emit(TaskListResult.Error(e))
}

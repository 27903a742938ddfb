/*
 * Wraps a throwable in TaskListResult.Error and emits it to the receiving collector.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<TaskListResult>.emitError(e: Throwable) {
    emit(TaskListResult.Error(e))
}

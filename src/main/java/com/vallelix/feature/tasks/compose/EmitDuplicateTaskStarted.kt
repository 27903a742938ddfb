/*
 * Signals that duplicating a task has begun by emitting a TaskOperationState whose status is
 * CreatingTask.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskResult
import com.vallelix.feature.tasks.data.ComposeTaskState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeTaskResult>.emitDuplicateTaskStarted() =
    emit(ComposeTaskResult.TaskOperationState(ComposeTaskState.Status.CreatingTask))

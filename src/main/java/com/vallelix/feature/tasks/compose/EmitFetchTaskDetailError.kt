/*
 * Reports a failed task-detail load as a general Error result, not a SubmitTaskError.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeTaskResult>.emitFetchTaskDetailError(e: Throwable) =
    emit(ComposeTaskResult.Error(e))

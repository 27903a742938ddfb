/*
 * Reports a failed task creation to the collector as a SubmitTaskError wrapping the throwable.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeTaskResult>.emitCreateTaskError(e: Throwable) =
    emit(ComposeTaskResult.SubmitTaskError(e))

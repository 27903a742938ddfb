/*
 * Reports a failed task duplication as a SubmitTaskError, the same result type creation failures
 * produce.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeTaskResult>.emitDuplicateTaskError(e: Throwable) =
    emit(ComposeTaskResult.SubmitTaskError(e))

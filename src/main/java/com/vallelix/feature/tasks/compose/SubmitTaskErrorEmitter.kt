/*
 * Turns a submit failure into a SubmitTaskError result and emits it downstream, so collectors
 * receive the error as a value.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitTaskErrorEmitter {
    suspend operator fun invoke(collector: FlowCollector<ComposeTaskResult>, e: Throwable) {
        collector.emit(ComposeTaskResult.SubmitTaskError(e))
    }
}

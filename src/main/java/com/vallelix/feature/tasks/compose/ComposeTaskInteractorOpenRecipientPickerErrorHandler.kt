/*
 * Turns a failure while opening the recipient picker into a ComposeTaskResult.Error and emits it
 * to the given collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal class ComposeTaskInteractorOpenRecipientPickerErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeTaskResult>,
        e: Throwable
    ) {
        ComposeTaskResult.Error(e).let { collector.emit(it) }
    }
}

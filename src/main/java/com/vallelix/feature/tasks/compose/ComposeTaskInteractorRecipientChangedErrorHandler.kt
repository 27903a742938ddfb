/*
 * Handles a failure on the recipient-changed path by printing the throwable's stack trace, and
 * emits nothing downstream.
 */
package com.vallelix.feature.tasks.compose

import kotlinx.coroutines.flow.FlowCollector

internal class ComposeTaskInteractorRecipientChangedErrorHandler {
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") collector: FlowCollector<Any?>,
        e: Throwable
    ) {
        e.printStackTrace()
    }
}

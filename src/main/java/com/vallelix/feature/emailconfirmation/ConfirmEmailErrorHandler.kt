/*
 * Reports any throwable as an Error result to the collector instead of rethrowing it.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmEmailErrorHandler {
    suspend fun handle(collector: FlowCollector<EmailConfirmationResult>, e: Throwable) =
        collector.emit(EmailConfirmationResult.Error(e))
}

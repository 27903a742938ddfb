/*
 * Turns any error from loading the default recipient into LoadRecipientFailed, discarding the
 * exception.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class LoadDefaultRecipientFailure {

    suspend operator fun invoke(collector: FlowCollector<ComposeResult>, reason: Throwable) {
        collector.emit(ComposeResult.LoadRecipientFailed)
    }
}

package com.vallelix.feature.integrations.role

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits LoadingError whatever the throwable is, so error detail never reaches the result stream.
 */
internal class EmitLoadingError {

    // The throwable itself is not forwarded; only the error result is emitted.
    suspend fun emit(collector: FlowCollector<RolesResult>, throwable: Throwable) {
        collector.emit(RolesResult.LoadingError)
    }
}

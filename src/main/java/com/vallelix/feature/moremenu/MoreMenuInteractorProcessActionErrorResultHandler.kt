/*
 * Wraps any throwable it receives in MoreMenuResult.Error and emits it to the collector.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector

internal class MoreMenuInteractorProcessActionErrorResultHandler :
    suspend (FlowCollector<MoreMenuResult>, Throwable) -> Unit {
    /**
     * The emit suspends until the collector accepts the result.
     */
    override suspend fun invoke(collector: FlowCollector<MoreMenuResult>, e: Throwable) =
        collector.emit(MoreMenuResult.Error(e))
}

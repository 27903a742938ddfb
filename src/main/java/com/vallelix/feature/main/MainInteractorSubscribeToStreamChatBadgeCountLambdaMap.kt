/*
 * Wraps a flow of nullable badge counts so that each collect passes every count, through the
 * paired collector, downstream as a StreamChatBadgeCountUpdated result.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each badge count to [MainResult.StreamChatBadgeCountUpdated].
 */
internal class MainInteractorSubscribeToStreamChatBadgeCountLambdaMap(
    private val upstream: Flow<Int?>
) : Flow<MainResult> {
    override suspend fun collect(collector: FlowCollector<MainResult>) =
        upstream.collect(
            MainInteractorSubscribeToStreamChatBadgeCountLambdaMapCollector(
                collector
            )
        )
}

/*
 * Exposes only the URL-check actions from an upstream compose-action flow, in upstream order.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorCheckUrlFilter(private val upstream: Flow<ComposeAction>) : Flow<ComposeAction.CheckUrl> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.CheckUrl>) {
        // When upstream completes or fails, this collection ends as well.
        upstream.collect(ComposeMessageInteractorCheckUrlFilterCollector<ComposeAction.CheckUrl>(collector))
    }
}

/*
 * A cold flow: each call to collect starts a new collection of upstream through a
 * FilterAllowCommentAndReactionChangedCollector, so only those actions reach the caller.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterAllowCommentAndReactionChangedFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterAllowCommentAndReactionChangedCollector(collector))
    }
}

/*
 * Each collect wraps the caller's collector in a FilterToggleCommentableCollector and collects
 * upstream through it, so only ToggleCommentable actions pass.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterToggleCommentableFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterToggleCommentableCollector(collector))
    }
}

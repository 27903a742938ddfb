/*
 * Narrows an untyped upstream flow to NavigateToEditNews actions. Each collect call starts a fresh
 * upstream collection through the matching type-checking collector.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorNavigateToEditNewsFlow(private val upstream: Flow<Any?>) :
    Flow<NewsListAction.NavigateToEditNews> {

    override suspend fun collect(collector: FlowCollector<NewsListAction.NavigateToEditNews>) {
        upstream.collect(ActionProcessorNavigateToEditNewsCollector(collector))
    }
}

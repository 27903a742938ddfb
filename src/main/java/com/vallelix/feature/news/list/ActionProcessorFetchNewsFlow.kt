/*
 * Narrows an untyped upstream flow to FetchNews actions. Each collect call re-collects upstream
 * through a FetchNewsCollector that wraps the caller's collector.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFetchNewsFlow(private val upstream: Flow<Any?>) :
    Flow<NewsListAction.FetchNews> {

    override suspend fun collect(collector: FlowCollector<NewsListAction.FetchNews>) {
        upstream.collect(ActionProcessorFetchNewsCollector(collector))
    }
}

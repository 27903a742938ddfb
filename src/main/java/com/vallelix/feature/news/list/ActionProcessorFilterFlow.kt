/*
 * Exposes an untyped upstream flow as NewsListAction values. Each caller's collector is wrapped in
 * an ActionProcessorFilterCollector before upstream is collected.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilterFlow(private val upstream: Flow<Any?>) :
    Flow<NewsListAction> {

    override suspend fun collect(collector: FlowCollector<NewsListAction>) {
        upstream.collect(ActionProcessorFilterCollector(collector))
    }
}

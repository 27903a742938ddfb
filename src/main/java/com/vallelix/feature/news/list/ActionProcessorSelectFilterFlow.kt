/*
 * Narrows an untyped upstream flow to SelectFilter actions. Upstream is collected afresh on every
 * collect call through a SelectFilterCollector wrapper.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorSelectFilterFlow(private val upstream: Flow<Any?>) :
    Flow<NewsListAction.SelectFilter> {

    override suspend fun collect(collector: FlowCollector<NewsListAction.SelectFilter>) {
        upstream.collect(ActionProcessorSelectFilterCollector(collector))
    }
}

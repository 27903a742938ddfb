/*
 * Narrows an untyped upstream flow to NavigateToComposeNews actions. Each collect call starts a
 * fresh upstream collection through the matching type-checking collector.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorNavigateToComposeNewsFlow(private val upstream: Flow<Any?>) :
    Flow<NewsListAction.NavigateToComposeNews> {

    override suspend fun collect(collector: FlowCollector<NewsListAction.NavigateToComposeNews>) {
        upstream.collect(ActionProcessorNavigateToComposeNewsCollector(collector))
    }
}

/*
 * Narrows an untyped upstream flow to LoadDefaultRecipient actions. Each collect call starts a
 * fresh upstream collection through the matching type-checking collector.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorLoadDefaultRecipientFlow(private val upstream: Flow<Any?>) :
    Flow<NewsListAction.LoadDefaultRecipient> {

    override suspend fun collect(collector: FlowCollector<NewsListAction.LoadDefaultRecipient>) {
        upstream.collect(ActionProcessorLoadDefaultRecipientCollector(collector))
    }
}

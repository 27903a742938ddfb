/*
 * Turns a flow of recipient-group and flag pairs into a flow of news list results. Nothing runs
 * until collect is called, and each collection collects upstream again.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.domain.RecipientGroupModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsListInteractorDefaultRecipientLoadedFlow(private val upstream: Flow<Pair<RecipientGroupModel, Boolean>>) : Flow<NewsListResult> {
    override suspend fun collect(collector: FlowCollector<NewsListResult>) {
        upstream.collect(NewsListInteractorDefaultRecipientLoadedCollector<Any?>(collector))
    }
}

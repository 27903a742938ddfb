/*
 * Turns each upstream signal into a freshly loaded news list by collecting upstream through a
 * NewsFlowCollector bound to the downstream collector.
 */
package com.vallelix.storage.repository.news

import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.NewsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsFlow(
    private val upstream: Flow<Unit>,
    private val repository: NewsRepository,
    private val statuses: List<HasStatusModel.Status>,
) : Flow<List<NewsModel>?> {
    override suspend fun collect(collector: FlowCollector<List<NewsModel>?>) {
        // Each collect call builds its own NewsFlowCollector, so separate collections share no
        // collector state.
        upstream.collect(NewsFlowCollector(collector, repository, statuses))
    }
}

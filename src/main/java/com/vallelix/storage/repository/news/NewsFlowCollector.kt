/*
 * Re-reads news from the database on every upstream signal and emits it downstream as a list.
 */
package com.vallelix.storage.repository.news

import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.fromLegacy
import kotlinx.coroutines.flow.FlowCollector

class NewsFlowCollector(
    private val collector: FlowCollector<List<NewsModel>?>,
    private val repository: NewsRepository,
    private val statuses: List<HasStatusModel.Status>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The Unit value is ignored. News is read by status through the repository's dbHandler and
        // sorted newest first. Items whose fromLegacy result is not a NewsModel are dropped, and
        // the sort order is kept.
        collector.emit(
            repository.dbHandler
                .getNewsByStatus(statuses)
                .sortedWith(CreatedDescendingComparator())
                .mapNotNull { it.fromLegacy() as? NewsModel },
        )
    }
}

/*
 * Exposes stored news as a flow: NewsFlow re-reads the database each time the Global update
 * trigger emits, keeping only the given statuses. distinctUntilChanged drops a result equal to the
 * last one, and all of this runs on the injected IO dispatcher.
 */
package com.vallelix.storage.repository.news

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * dbHandler is internal rather than private, and NewsFlow is handed this repository.
 */
class NewsRepository(
    internal val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Stored news with one of the given statuses, newest first; re-read on every Global trigger
     * emission.
     */
    fun getNewsFlow(statuses: List<HasStatusModel.Status>): Flow<List<NewsModel>?> =
        NewsFlow(dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Global), this, statuses)
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
}

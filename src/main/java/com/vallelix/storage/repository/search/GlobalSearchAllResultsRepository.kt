/*
 * Keeps the latest search model for each search item type in memory and broadcasts every change.
 * Writers replace or extend one type's entry under a lock, then emit the whole map into a
 * replay-one shared flow, so a new collector gets the current state at once. Readers narrow each
 * emission to one type's model or to a single item matched by eid.
 */
package com.vallelix.storage.repository.search

import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GlobalSearchAllResultsRepository constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The same map instance is emitted on every write, so collectors read its live contents.
     */
    private val searchResultsMap = ConcurrentHashMap<SearchItemType, SearchModel>()

    // Replays the latest state of the whole map; consumers pick the entry they need
    private val searchResultsFlow =
        MutableSharedFlow<ConcurrentHashMap<SearchItemType, SearchModel>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * Types with no saved model emit nothing, rather than an empty Optional.
     */
    fun getSearchResultsFlow(type: SearchItemType) =
        searchResultsFlow
            .asSharedFlow()
            .map { it[type].toOptional() }
            .filterSome()
            .flowOn(ioDispatcher)

    /**
     * Emits an empty Optional when the type or the eid is absent.
     */
    fun getSearchItemFlow(type: SearchItemType, eid: String) =
        searchResultsFlow
            .map { resultsMap ->
                resultsMap[type]?.results?.find { item ->
                    item.eid == eid
                }.toOptional()
            }
            .flowOn(ioDispatcher)

    @Synchronized
    fun saveSearchResults(type: SearchItemType, searchModel: SearchModel) {
        searchResultsMap[type] = searchModel
        // With one replay slot and DROP_OLDEST, tryEmit never suspends or fails.
        searchResultsFlow.tryEmit(searchResultsMap)
    }

    @Synchronized
    fun addSearchResults(type: SearchItemType, searchModel: SearchModel) {
        // Requires saveSearchResults to have run for this type first, or this throws.
        val currentModelEntry = searchResultsMap[type]!!
        // Appends a page of results: 20 existing plus 10 new gives 30, while numberOfHits takes
        // the new model's value.
        val updatedModel = currentModelEntry.copy(
            results = currentModelEntry.results + searchModel.results,
            numberOfHits = searchModel.numberOfHits
        )

        searchResultsMap[type] = updatedModel
        searchResultsFlow.tryEmit(searchResultsMap)
    }
}

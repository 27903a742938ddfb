/*
 * Keeps the latest search results per item type in memory and serves them as flows.
 * saveSearchModels replaces the whole map in one emission, and both read flows remap each new map
 * on the IO dispatcher.
 */
package com.vallelix.storage.repository.search

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModel
import com.vallelix.usecase.model.SearchModelData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GlobalSearchRepository(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Starts empty, so a new collector at once gets an empty list.
     */
    private val searchSubject = MutableStateFlow(ConcurrentHashMap<SearchItemType, SearchModel>())

    fun getSearchModelsFLow(): Flow<List<SearchModel>> {
        return searchSubject
            .map { searchModelMap -> searchModelMap.values.toList().sortedBy { it.searchItemType } }
            .flowOn(ioDispatcher)
    }

    // returns the item with the given eid from the results of the given type
    fun getSearchItemFlow(eid: String, type: SearchItemType): Flow<Optional<SearchModelData>> {
        return searchSubject
            .map { searchModelMap ->
                searchModelMap[type]?.results?.firstOrNull {
                    // Gives an empty Optional when the type is absent, its results are null, or no
                    // eid matches.
                    it.eid == eid
                }.toOptional()
            }
            .flowOn(ioDispatcher)
    }

    fun saveSearchModels(searchModels: List<SearchModel>) {
        // A later model with the same type replaces an earlier one. A map equal in content to the
        // current one is not re-emitted.
        searchSubject.tryEmit(
            ConcurrentHashMap(searchModels.map { it.searchItemType to it }.toMap())
        )
    }
}

@file:JvmName("SearchSuggestionsRepositoryKt")

package com.vallelix.storage.repository.search

import com.vallelix.dagger.IoDispatcher
import com.vallelix.usecase.model.SuggestionModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

// emits the value stored for the query, skipping maps that have none
fun <T : Any> Flow<ConcurrentHashMap<String, T>>.getFlow(query: String): Flow<T> {
    // A missing key yields no emission rather than null.
    return this.mapNotNull { set -> set[query] }
}

/**
 * The search suggestions per query, in memory.
 */
class SearchSuggestionsRepository(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    private val suggestionsSubject = MutableStateFlow(ConcurrentHashMap<String, List<SuggestionModel>>())

    /**
     * Emits nothing until suggestions for the query were saved.
     */
    fun getFlow(query: String): Flow<List<SuggestionModel>> =
        suggestionsSubject.getFlow(query).flowOn(ioDispatcher)

    fun saveSuggestionModels(query: String, suggestions: List<SuggestionModel>) {
        suggestionsSubject.update { ConcurrentHashMap(it).apply { put(query, suggestions) } }
    }
}

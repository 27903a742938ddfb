@file:JvmName("SearchSuggestionsRepository")

package com.vallelix.storage.repository.search

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

// emits the value stored for the query, skipping maps that have none
fun <T : Any> Flow<ConcurrentHashMap<String, T>>.getFlow(query: String): Flow<T> {
    // A missing key yields no emission rather than null.
    return this.mapNotNull { set -> set[query] }
}

package com.vallelix.storage.repository.knowledgebase

import com.vallelix.module.data.model.api.response.CustomPageResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * In-memory cache for knowledge base pages, keyed by parent ID.
 * Provides reactive access to pages with automatic updates when data changes.
 */
class KnowledgeBasePagesRepository {

    private val pagesMap = ConcurrentHashMap<String, List<CustomPageResponse>>()

    /**
     * Replay of one lets each new collector receive the current pages at once; the initial emit
     * seeds that replay so a flow emits before any save. The extra buffer keeps tryEmit from
     * failing when collectors are slow.
     */
    private val updateTriggerFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64).apply {
        tryEmit(Unit)
    }

    /**
     * Each trigger re-reads the map; distinctUntilChanged drops emissions where this parentId's
     * list is unchanged, and a missing key yields an empty list.
     */
    fun getPagesByEidFlow(parentId: String): Flow<List<CustomPageResponse>> {
        return updateTriggerFlow.asSharedFlow()
            .map { pagesMap[parentId].orEmpty() }
            .distinctUntilChanged()
    }

    /**
     * Append pages to the map, keyed by parentId.
     */
    fun savePages(parentId: String, knowledgeBasePages: List<CustomPageResponse>) {
        // Pages are appended, not replaced: saving the same parentId twice gives old + new, so
        // re-saving a page duplicates it unless clearPages runs first.
        pagesMap.merge(parentId, knowledgeBasePages) { old, new -> old + new }
        updateTriggerFlow.tryEmit(Unit)
    }

    /**
     * Clear knowledge base pages from memory by parentId
     */
    fun clearPages(parentId: String) {
        pagesMap.remove(parentId)
        updateTriggerFlow.tryEmit(Unit)
    }

    /**
     * Clear all knowledge base pages from memory
     */
    fun clear() {
        pagesMap.clear()
        updateTriggerFlow.tryEmit(Unit)
    }
}

/*
 * Holds knowledge-base data in memory and exposes it as flows. The home model lives in a state
 * flow. Categories are stored by eid, alongside an ordered eid list for each parent. Each category
 * save or clear emits on a replayed trigger flow, which makes every parent's category flow re-read
 * both maps and emit only when the resulting list differs.
 */
package com.vallelix.storage.repository.knowledgebase

import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseHomeModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

typealias KnowledgeBaseCategoryEid = String
typealias KnowledgeBaseCategoryParentEid = String

class KnowledgeBaseRepository {

    internal val homeFlow = MutableStateFlow<KnowledgeBaseHomeModel?>(null)
    private val categoriesMap = ConcurrentHashMap<KnowledgeBaseCategoryEid, KnowledgeBaseCategoryModel>()
    private val categoryEidsSetMap = ConcurrentHashMap<KnowledgeBaseCategoryParentEid, List<KnowledgeBaseCategoryEid>>()

    // Emits whenever the stored categories change, so category flows get recomputed.
    private val categoriesUpdateTriggerFlow =
        MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64).apply { tryEmit(Unit) }

    /**
     * Because the trigger replays one value, a new collector gets the current list immediately.
     * Eids with no stored model are skipped.
     */
    fun getCategoriesByParentFlow(parent: KnowledgeBaseCategoryParent): Flow<List<KnowledgeBaseCategoryModel>> =
        categoriesUpdateTriggerFlow
            .asSharedFlow()
            .map { categoryEidsSetMap[parent.parentId] ?: emptyList() }
            .map { it.mapNotNull { eid -> categoriesMap[eid] } }
            .distinctUntilChanged()

    fun saveCategories(
        parent: KnowledgeBaseCategoryParent,
        knowledgeBaseCategories: List<KnowledgeBaseCategoryModel>
    ) {
        // Appends new eids after the existing ones and drops repeats, so [a, b] followed by [b, c]
        // gives [a, b, c].
        categoryEidsSetMap.merge(
            parent.parentId,
            knowledgeBaseCategories.map { it.eid }
        ) { existingCategories, newCategories ->
            (existingCategories + newCategories).distinct()
        }
        categoriesMap.putAll(knowledgeBaseCategories.associateBy { it.eid })
        categoriesUpdateTriggerFlow.tryEmit(Unit)
    }

    fun clearCategoriesByParent(parent: KnowledgeBaseCategoryParent) {
        // Only the parent's eid list is dropped. Its models stay in categoriesMap until clear().
        categoryEidsSetMap.remove(parent.parentId)
        categoriesUpdateTriggerFlow.tryEmit(Unit)
    }

    fun getHomeFlow(): Flow<KnowledgeBaseHomeModel?> = homeFlow.asStateFlow()

    fun saveHome(home: KnowledgeBaseHomeModel) {
        homeFlow.value = home
    }

    fun clear() {
        categoryEidsSetMap.clear()
        categoriesMap.clear()
        categoriesUpdateTriggerFlow.tryEmit(Unit)
        homeFlow.value = null
    }
}

/*
 * Offers stored tags in two forms: a flow that reloads from the database handler each time the
 * Tags update trigger emits, and a one-shot count of the tags that match a search term.
 */
package com.vallelix.storage.repository.tags

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.TagModel
import com.vallelix.module.data.model.domain.toTagModelList
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The flows run their database reads on ioDispatcher, and a null tag list from storage is emitted
 * as an empty list.
 */
class TagsRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The network's stored tags, re-read whenever tags are saved.
     */
    fun getFlow(networkEid: String): Flow<List<TagModel>> = dbUpdateTrigger
        .getUpdateTriggerFlow(DBUpdateTriggerIndex.Tags)
        .map { dbHandler.getTags(networkEid).orEmpty().toTagModelList() }
        .distinctUntilChanged()
        .flowOn(ioDispatcher)

    /**
     * Delegates to getFlow, so both names give identical flows.
     */
    fun getTags(networkEid: String): Flow<List<TagModel>> = getFlow(networkEid)

    /**
     * How many of the tags match the search term by name, ignoring case; all of them without a
     * term.
     */
    fun getCountTags(tags: List<TagModel>, searchTerm: String?): Flow<Int> = flowOf(
        if (searchTerm.isNullOrBlank()) {
            // A null, empty or whitespace-only term counts every tag; for example, 3 tags with "
            // " give 3.
            tags.size
        } else {
            // This is a substring match on the recommended name; for example, "SPO" counts both
            // "Sports" and "Esports".
            tags.count { it.recommended.name.contains(searchTerm, ignoreCase = true) }
        }
    )
}

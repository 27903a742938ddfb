package com.vallelix.feature.settings.notification.group

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.GroupsCollectionType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Keeps the all-selected meta of each group collection, so every screen showing one of them sees
 * the same header state.
 */
@Singleton
class GroupAllSelectedHolder @Inject constructor(
    @Suppress("UnusedPrivateProperty") @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    private val state = MutableStateFlow<Map<GroupsCollectionType, MetaWrapper>>(emptyMap())

    /** The header status of each collection whose meta is known. */
    val allSelectedFlow: Flow<Map<GroupsCollectionType, AllSelectedResult>> =
        state.map { wrappers -> wrappers.mapValues { it.value.toResult() } }

    fun getAllSelected(groupsType: GroupsCollectionType): MetaWrapper? = state.value[groupsType]

    /**
     * A change that returns null removes the collection's meta.
     */
    fun changeAllSelected(groupsType: GroupsCollectionType, change: (MetaWrapper?) -> MetaWrapper?) {
        state.update { current ->
            val changed = change(current[groupsType])
            if (changed == null) current - groupsType else current + (groupsType to changed)
        }
    }
}

package com.vallelix.feature.settings.notification.group

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.GroupsCollectionType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the all-selected meta of the three structured group collections, so every screen
 * showing one of them sees the same header state.
 */
@Singleton
class GroupAllSelectedHolder @Inject constructor(
    @Suppress("UnusedPrivateProperty") @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    data class AllSelected(
        val departments: MetaWrapper? = null,
        val businessUnits: MetaWrapper? = null,
        val groups: MetaWrapper? = null,
    )

    private val state = MutableStateFlow(AllSelected())

    val allSelected: Flow<AllSelected> = state

    /**
     * Other collection types have no all-selected meta and are left as they are.
     */
    fun changeAllSelected(groupsType: GroupsCollectionType, change: (MetaWrapper?) -> MetaWrapper?) {
        state.update {
            when (groupsType) {
                GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED -> it.copy(departments = change(it.departments))
                GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED -> it.copy(businessUnits = change(it.businessUnits))
                GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED -> it.copy(groups = change(it.groups))
                else -> it
            }
        }
    }
}

/*
 * Actions the list view model posts: LoadGroups asks for groups of a collection type from an
 * offset, flagged as refresh or not, and SubscribeToData names a type to observe.
 */
package com.vallelix.feature.files.groups.list

import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.viewmodel.rx.Action

sealed class FilesGroupListAction : Action {
    data class LoadGroups(
        val type: GroupsCollectionType,
        val offset: Int,
        val isRefreshing: Boolean,
    ) : FilesGroupListAction()

    data class SubscribeToData(
        val type: GroupsCollectionType,
    ) : FilesGroupListAction()
}

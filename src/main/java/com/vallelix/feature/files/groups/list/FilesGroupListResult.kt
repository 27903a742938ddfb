/*
 * Outcomes that the view model's reducer turns into FilesGroupListState: a load starting or
 * ending, whether more pages exist, a loaded batch of groups with the group types needed to map
 * them, and failures.
 */
package com.vallelix.feature.files.groups.list

import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.viewmodel.rx.Result

sealed class FilesGroupListResult : Result {
    data class LoadingStarted(val isRefreshing: Boolean) : FilesGroupListResult()

    data object LoadingFinished : FilesGroupListResult()

    data class HasMoreChanged(
        val hasMore: Boolean,
    ) : FilesGroupListResult()

    data class GroupsLoaded(
        val groups: List<GroupModel>,
        val groupTypes: List<GroupTypeResponse>,
    ) : FilesGroupListResult()

    data class Error(val throwable: Throwable) : FilesGroupListResult()
}

/*
 * Lists the results the files screen can emit: loading start, error, a parent group or folder
 * loaded or not found, a chosen filter, and network data. Each case implements Result, so one
 * sealed type covers every outcome.
 */
package com.vallelix.feature.files

import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.viewmodel.rx.Result

sealed class FilesScreenResult : Result {
    object LoadingStarted : FilesScreenResult()
    data class Error(val throwable: Throwable) : FilesScreenResult()

    // parent related
    data class ParentNotFound(
        val parentEid: String,
        val parentType: FilesParentType
    ) : FilesScreenResult()

    /**
     * Used when the parent is a group, and carries its group types alongside it.
     */
    data class ParentGroupLoaded(
        val group: GroupModel,
        val groupTypes: List<GroupTypeResponse>
    ) : FilesScreenResult()

    data class ParentFileLoaded(val folder: FileModel) : FilesScreenResult()

    // filters
    data class FilterSelected(val filter: FilesFilter) : FilesScreenResult()

    // other
    data class NetworkDataLoaded(
        val parentFolderEid: String,
        val isEnterpriseNetwork: Boolean,
    ) : FilesScreenResult()
}

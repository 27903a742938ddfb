/*
 * Defines the results that the view model's reducer folds into FilesListState: loading and paging
 * flags, loaded files, errors and three navigation requests.
 */
package com.vallelix.feature.files.list

import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.viewmodel.rx.Result

sealed class FilesListResult : Result {
    data class LoadingStarted(val isRefreshing: Boolean) : FilesListResult()
    data object LoadingFinished : FilesListResult()
    data class HasMoreChanged(val hasMore: Boolean) : FilesListResult()
    data class FilesLoaded(val files: List<FileModel>) : FilesListResult()
    data class Error(val throwable: Throwable) : FilesListResult()

    /**
     * The reducer ignores this result when the file has no fileUrl, and networkEid passes
     * unchanged into the preview navigation.
     */
    data class OpenFilePreview(val file: FileModel, val networkEid: String) : FilesListResult()

    data class OpenImage(val file: FileModel) : FilesListResult()

    data class NavigateToDirectory(val folderEid: String) : FilesListResult()
}

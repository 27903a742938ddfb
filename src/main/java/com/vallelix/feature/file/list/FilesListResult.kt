/*
 * Declares every outcome the file list can report, including loading state, paging, loaded items,
 * errors and navigation or preview requests, as subtypes of one sealed class so a `when` over them
 * can be exhaustive.
 */
package com.vallelix.feature.file.list

import com.vallelix.module.data.model.domain.FileModel

sealed class FilesListResult {
    data object LoadingStarted : FilesListResult()

    data object LoadingFinished : FilesListResult()

    data object RequestStoragePermission : FilesListResult()

    data class HasMoreChanged(val hasMore: Boolean) : FilesListResult()

    data class ItemsLoaded(val isFromSearch: Boolean, val items: List<FileModel>) : FilesListResult()

    data class Error(val error: Throwable) : FilesListResult()

    data class OpenFilePreview(val file: FileModel, val networkEid: String) :
        FilesListResult()

    data class OpenFolderFromSearch(val folderName: String, val folderEid: String) :
        FilesListResult()

    /**
     * folderName is nullable here, unlike in NavigatedIn, so a folder reached by navigating out
     * may have no name.
     */
    data class NavigatedOut(val folderName: String?, val folderEid: String) : FilesListResult()

    data class NavigatedIn(val folderName: String, val folderEid: String) : FilesListResult()

    /**
     * selectedPosition is an index into both parallel lists, imageUrls and imageNames.
     */
    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedPosition: Int
    ) : FilesListResult()
}

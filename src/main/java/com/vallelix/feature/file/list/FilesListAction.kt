/*
 * Sealed hierarchy of file-list actions: loading and paging with an optional search, switching
 * parent folder, popping navigation, and opening a clicked file.
 */
package com.vallelix.feature.file.list

sealed class FilesListAction {
    data class LoadData(val networkEid: String, val search: String?) : FilesListAction()
    /**
     * Unlike LoadData, search defaults to null here, so paging outside a search can leave it out.
     */
    data class LoadMore(val networkEid: String, val offset: Int, val search: String? = null) : FilesListAction()
    data class ChangeParentFolder(val parentFolderEid: String) : FilesListAction()
    data object PopNavigation : FilesListAction()
    data class OnFileClicked(
        val networkEid: String,
        val fileEid: String,
        val mimeType: String,
        val fileName: String,
        val url: String?,
        val isFromSearch: Boolean
    ) : FilesListAction()
}

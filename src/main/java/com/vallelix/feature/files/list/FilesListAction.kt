/*
 * Defines the actions a files list can dispatch: subscribe to a folder's data, load files from an
 * offset, and handle file clicks.
 */
package com.vallelix.feature.files.list

import com.vallelix.viewmodel.rx.Action

sealed class FilesListAction : Action {
    data class SubscribeToData(val parentFolderEid: String) : FilesListAction()
    data class LoadFiles(val parentFolderEid: String, val offset: Int, val isRefreshing: Boolean) : FilesListAction()
    data class OnFileClicked(val fileEid: String) : FilesListAction()
}

package com.vallelix.feature.file.list

import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * folderName is null at the root folder; every screen event is a OneShot, so it is delivered once
 * and not replayed when the state is re-emitted.
 */
data class FilesListState(
    val folderName: String?,
    val fileItems: List<FileUiModel>,
    val isLoading: Boolean,
    val isEndOfList: Boolean,
    val error: OneShot<Throwable>,
    val navigation: OneShot<NavigationAction>,
    val openImages: OneShot<OpenImages>,
    val openFilePreview: OneShot<OpenFilePreview>,
    val openFolderFromSearch: OneShot<OpenFolderFromSearch>,
    val requestStoragePermission: OneShot<Unit>,
) : UiStateWithId by UiStateWithIdDelegate() {

    enum class NavigationAction { IN, OUT }

    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedPosition: Int
    )

    data class OpenFilePreview(val file: FileUiModel, val networkEid: String)

    data class OpenFolderFromSearch(val folderName: String, val folderEid: String)
}

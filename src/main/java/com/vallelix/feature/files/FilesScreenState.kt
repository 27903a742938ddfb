package com.vallelix.feature.files

import com.vallelix.feature.files.groups.list.FilesGroupUiModel
import com.vallelix.feature.files.list.FileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * isNetworkFolder stays null until the first parent result arrives, which tells "unknown" apart
 * from false. selectedFilter is only set by a filter choice or once network data loads.
 */
data class FilesScreenState(
    val isLoading: Boolean,
    val isNetworkFolder: Boolean?,
    val isEnterpriseNetwork: Boolean,
    val parentFolderEid: String?,
    val selectedFilter: FilesFilter? = null,
    /**
     * Parent object (Group or File) for which files are displayed.
     * One of `parentGroup`, `parentFile` or none should be set but not both.
     * If none of them is set then currently a network is viewed.
     */
    val parentGroup: FilesGroupUiModel?,
    val parentFile: FileUiModel?,
    val error: OneShot<Throwable>,
    val navigateTo: OneShot<NavigateTo>
) : UiStateWithId by UiStateWithIdDelegate()

/*
 * Builds the files screen, made of a top bar and a list, from the state held by
 * FilesScreenViewModel. FilesScreen gets the view model, runs its init once with the parent id and
 * type, and sets the status bar style. It then passes the observed state to FilesScreenContent,
 * which hands the state to FilesTopBar and FilesContent. In a network folder the selected filter
 * picks either a file list or a group list; in any other folder the parent folder's files are
 * shown. Search and navigation requests travel back up through callbacks.
 */
package com.vallelix.feature.files

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.feature.files.groups.list.FilesGroupList
import com.vallelix.feature.files.groups.list.FilesGroupUiModel
import com.vallelix.feature.files.list.FileUiModel
import com.vallelix.feature.files.list.FilesList
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.helpers.NavigationHelpers

import nl.vallelix.libema.R

@Composable
fun FilesScreen(parentEid: String, parentType: FilesParentType, onNavigateTo: (Any) -> Unit) {
    val context = LocalContext.current
    val statusBarConfig = LocalStatusBarStyle.current

    val model: FilesScreenViewModel = hiltViewModel()

    // The delegate reads the view model's state, so each new state recomposes the screen.
    val uiState by model.observeUiState()
    // Keyed on Unit, init runs only when the screen first enters composition; a later change to
    // parentEid or parentType does not run it again.
    LaunchedEffect(Unit) { model.init(parentEid, parentType) }

    // A NETWORK parent gets the DARK status bar; every other parent type gets LIGHT_ADAPTIVE.
    LaunchedEffect(Unit) {
        statusBarConfig.value =
            if (parentType == FilesParentType.NETWORK) StatusBarStyle.DARK else StatusBarStyle.LIGHT_ADAPTIVE
    }

    // onSelectFilter is remembered per model, so the same function reference is passed on each
    // recomposition. onSearch does nothing while parentFolderEid is null. Under the RECENT filter
    // it searches "recent_files" in place of the folder id, but it still needs a known folder
    // first.
    FilesScreenContent(
        state = uiState,
        onSelectFilter = remember(model) { model::onSelectFilter },
        onNavigateTo = onNavigateTo,
        onSearch = {
            val currentFolder = uiState.parentFolderEid ?: return@FilesScreenContent
            NavigationHelpers.navigateToFilesSearchScreen(
                context,
                if (uiState.selectedFilter == FilesFilter.RECENT) "recent_files" else currentFolder
            )
        }
    )
}

@Composable
private fun FilesScreenContent(
    state: FilesScreenState,
    onSelectFilter: (FilesFilter) -> Unit,
    onNavigateTo: (Any) -> Unit,
    onSearch: () -> Unit,
) {
    // The column applies only the left and right scaffold padding, resolved for the current layout
    // direction, and then consumes the horizontal safe-drawing insets. The bottom padding is
    // handed to the lists.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(
                    start = paddings.calculateLeftPadding(LocalLayoutDirection.current),
                    end = paddings.calculateRightPadding(LocalLayoutDirection.current)
                )
                .consumeWindowInsets(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
        ) {
            // A null isNetworkFolder is treated as false here and in FilesContent.
            FilesTopBar(
                state.isNetworkFolder == true,
                state.isEnterpriseNetwork,
                state.parentGroup,
                state.parentFile,
                state.selectedFilter,
                onSelectFilter = onSelectFilter,
                onSearch = onSearch,
                onNavigateTo = onNavigateTo
            )

            FilesContent(
                state.isNetworkFolder == true,
                state.selectedFilter,
                state.parentFolderEid,
                paddings,
                onNavigateTo
            )
        }
    }
}

@Composable
private fun FilesContent(
    isNetworkFolder: Boolean,
    filter: FilesFilter?,
    parentFolderEid: String?,
    paddings: PaddingValues,
    onNavigateTo: (Any) -> Unit,
) {
    // Only the bottom inset goes to the lists; horizontal insets are applied by the enclosing column
    val bottomPadding = paddings.calculateBottomPadding()
    if (isNetworkFolder) {
        when (filter) {
            // The recent list uses the literal "recent_files" as its folder id, the same key that
            // onSearch sends for RECENT.
            FilesFilter.RECENT -> RenderFilesList("recent_files", PaddingValues(bottom = bottomPadding), onNavigateTo)
            // The network list is left empty until the view model has set parentFolderEid.
            FilesFilter.NETWORK -> parentFolderEid?.let {
                RenderFilesList(parentFolderEid, PaddingValues(bottom = bottomPadding), onNavigateTo)
            }
            // The group lists get no bottom padding; only the file lists receive it.
            FilesFilter.GROUPS -> RenderGroupList(GroupsCollectionType.MY_NON_ENTERPRISE_GROUPS, onNavigateTo)
            FilesFilter.ORGANIZATIONS -> RenderGroupList(GroupsCollectionType.ENTERPRISE_GROUPS, onNavigateTo)
            null -> {}//Do nothing
        }
    } else {
        // Outside a network folder the filter is ignored, and only the parent folder's files are
        // shown once its id is known.
        parentFolderEid?.let { RenderFilesList(parentFolderEid, PaddingValues(bottom = bottomPadding), onNavigateTo) }
    }
}

/**
 * The network flag takes precedence over a parent group, and a group takes precedence over a
 * parent file. If none of them applies, no top bar is drawn. Every back click sends CloseScreen
 * through onNavigateTo.
 */
@Composable
private fun FilesTopBar(
    isNetworkFolder: Boolean,
    isEnterpriseNetwork: Boolean,
    group: FilesGroupUiModel?,
    file: FileUiModel?,
    filter: FilesFilter?,
    onSelectFilter: (FilesFilter) -> Unit,
    onNavigateTo: (Any) -> Unit,
    onSearch: () -> Unit = {},
) {
    if (isNetworkFolder) {
        NetworkFilesTopBar(
            isEnterpriseNetwork,
            filter,
            onFilterSelected = onSelectFilter,
            onBackClick = { onNavigateTo(CloseScreen) },
            onActionClick = onSearch
        )
    } else if (group != null) {
        // The group's own icon resource and its type text fill the icon and subtitle.
        FilesFolderTopBar(
            icon = painterResource(group.iconRes),
            title = group.name,
            subtitle = group.groupTypeDisplay,
            onBackClick = { onNavigateTo(CloseScreen) },
            onSearchClick = onSearch
        )
    } else if (file != null) {
        // A plain folder always gets the fixed folder icon and no subtitle.
        FilesFolderTopBar(
            icon = painterResource(R.drawable.ic_file_folder_new),
            title = file.title,
            onBackClick = { onNavigateTo(CloseScreen) },
            onSearchClick = onSearch
        )
    }
}

@Composable
private fun RenderFilesList(parentFolderEid: String, paddings: PaddingValues, onNavigateTo: (Any) -> Unit) {
    // Pull-to-refresh is given an empty callback, so the screen does nothing extra on refresh.
    FilesList(
        modifier = Modifier.fillMaxSize(),
        parentFolderEid = parentFolderEid,
        values = paddings,
        onRefresh = {},
        onNavigateTo = onNavigateTo
    )
}

@Composable
private fun RenderGroupList(type: GroupsCollectionType, onNavigateTo: (Any) -> Unit) {
    FilesGroupList(
        modifier = Modifier.fillMaxSize(),
        type = type,
        onNavigateTo = onNavigateTo,
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}

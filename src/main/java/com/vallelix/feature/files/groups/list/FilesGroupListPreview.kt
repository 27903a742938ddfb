/*
 * A design-time preview that renders FilesGroupListContent with a fixed, settled state: ten mock
 * groups, no loading, no refresh, no further pages and an empty error, on a full-size background.
 * The refresh and click callbacks do nothing, so the preview shows layout only.
 */
package com.vallelix.feature.files.groups.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.profile.group.GroupUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.CombinedPreviews
import com.vallelix.viewmodel.rx.OneShot

@CombinedPreviews
@Composable
private fun FilesGroupListPreview() {
    val modifier = Modifier
        .fillMaxSize()
        .background(VallelixTheme.colorScheme.bgPrimaryAlt)

    val state = FilesGroupListState(
        isLoading = false,
        isRefreshing = false,
        hasMore = false,
        groups =
            (0 until 10).map {
                GroupUiMocks.createFilesGroupUiModel()
            },
        error = OneShot.empty(),
    )

    val listState = rememberLazyListState()
    FilesGroupListContent(
        modifier = modifier,
        state = state,
        listState = listState,
        onRefresh = {},
        onItemClick = {},
    )
}

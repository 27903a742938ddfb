package com.vallelix.feature.task2.filter.tags

import androidx.compose.runtime.Composable

import com.vallelix.ui.models.TagUiModel

/**
 * Holds a single shared composable instance, created once with the object.
 */
internal object ComposableSingletonsTagsFilterBottomSheet {
    /**
     * Tags "1" and "3" are flagged isSelected, and selectedTags holds exactly those two, so the
     * selection shown in delete mode matches the flags.
     */
    val lambda660023587: @Composable () -> Unit = {
        TagSelectionContent(
            allTags = listOf(
                TagUiModel("1", "Important", isSelected = true),
                TagUiModel("2", "Urgent", isSelected = false),
                TagUiModel("3", "Follow-up", isSelected = true),
            ),
            selectedTags = listOf(
                TagUiModel("1", "Important", isSelected = true),
                TagUiModel("3", "Follow-up", isSelected = true),
            ),
            isLoading = false,
            isLoadingMore = false,
            onSearchClick = {},
            onSearchClose = {},
            onSearchQueryChange = {},
            onTagClick = {},
            onTagDelete = {},
            onLoadMoreItems = {},
            onApply = {},
            isDeleteMode = true,
        )
    }
}

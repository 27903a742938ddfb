/*
 * Holds one composable lambda that draws TagSelectionContent from fixed data (three tags, two
 * checked, loading and paging off) with every callback a no-op, so the selection view renders
 * without any live state or handlers.
 */
package com.vallelix.feature.task2.filter.tags

import androidx.compose.runtime.Composable

import com.vallelix.ui.models.TagUiModel

/**
 * The lambda is created once, when the object is first accessed, and that same instance is
 * returned on every later read.
 */
internal object ComposableSingletonsTagsFilterBottomSheet {
    /**
     * Tags "1" and "3" are flagged isChecked, and selectedTags holds exactly those two, so the
     * selection shown with applyEnabled matches the flags.
     */
    val lambda660023587: @Composable () -> Unit = {
        TagSelectionContent(
            allTags = listOf(
                TagUiModel("1", "Important", isChecked = true),
                TagUiModel("2", "Urgent", isChecked = false),
                TagUiModel("3", "Follow-up", isChecked = true),
            ),
            selectedTags = listOf(
                TagUiModel("1", "Important", isChecked = true),
                TagUiModel("3", "Follow-up", isChecked = true),
            ),
            isLoading = false,
            canLoadMore = false,
            onBack = {},
            onClear = {},
            onSearchQueryChange = {},
            onTagToggle = {},
            onRemoveTag = {},
            onLoadMore = {},
            onApply = {},
            applyEnabled = true,
        )
    }
}

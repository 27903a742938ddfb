/*
 * Shows a modal bottom sheet for choosing tags to filter by, backed by a Hilt-provided
 * SelectTagsViewModel. On first load it asks the view model for up to MAX_TAGS tags, starting from
 * the caller's current tag eids. The sheet then redraws from the state the view model emits.
 * Toggling, removing, clearing, searching and loading more go to the view model, while dismiss and
 * apply go back to the caller.
 */
package com.vallelix.feature.task2.filter.tags

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.feature.tasks.tags.SelectTagsState
import com.vallelix.feature.tasks.tags.SelectTagsViewModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Share of the available height the sheet content fills, so a small gap stays above the sheet.
 */
private const val MODAL_EXPANDED_HEIGHT_RATIO = 0.95f
/**
 * Used as the limit for both the first load and each later load-more request.
 */
private const val MAX_TAGS = 1000

@Composable
fun TagsFilterBottomSheet(
    currentSelectedTagEids: List<String>,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit = {},
    onSelect: (List<String>) -> Unit = {}
) {
    val viewModel: SelectTagsViewModel = hiltViewModel()
    // Every field of the content below is read from this one state value, so each new emission
    // redraws the whole list.
    val uiState: State<SelectTagsState> = viewModel.observeUiState()
    ExecuteOnFirstLoad {
        // The caller's existing selection is passed in so the view model starts from the filter
        // that is already applied.
        viewModel.loadTagList(currentSelectedTagEids, limit = MAX_TAGS)
    }

    // Status-bar inset padding keeps the expanded sheet below the system status bar.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars),
        onDismissRequest = onDismiss,
        sheetState = state,
        shape = RoundedCornerShape(
            topStart = VallelixTheme.radius.radius2Xl,
            topEnd = VallelixTheme.radius.radius2Xl
        ),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) {
        // Toggling sends the inverse of the tag's current isChecked: a checked tag is sent as
        // false, which unselects it. Removing a tag always sends false.
        TagSelectionContent(
            modifier = Modifier
                .fillMaxHeight(MODAL_EXPANDED_HEIGHT_RATIO),
            allTags = uiState.value.items,
            selectedTags = uiState.value.selectedTags,
            isLoading = uiState.value.isLoading,
            canLoadMore = uiState.value.hasMore,
            searchQuery = uiState.value.search,
            onBack = onDismiss,
            onClear = viewModel::clearSelection,
            onSearchQueryChange = viewModel::searchTags,
            onTagToggle = { tag ->
                viewModel.toggleSelection(tag.eid, !tag.isChecked)
            },
            onRemoveTag = { tag -> viewModel.toggleSelection(tag.eid, false) },
            onLoadMore = { viewModel.loadMore(limit = MAX_TAGS) },
            onApply = onSelect,
            applyEnabled = currentSelectedTagEids.isNotEmpty(),
        )
    }
}

@ThemePreview
@Composable
private fun TagsFilterBottomSheetPreview() {
    // The preview starts with no tags selected.
    VallelixPreviewTheme {
        TagsFilterBottomSheet(
            currentSelectedTagEids = emptyList(),
            state = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismiss = {},
            onSelect = {},
        )
    }
}

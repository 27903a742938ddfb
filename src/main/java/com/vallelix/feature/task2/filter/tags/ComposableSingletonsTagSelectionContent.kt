package com.vallelix.feature.task2.filter.tags

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.TagUiModel

/**
 * Each lambda is a val on an object, so it is created once and the same instance is reused
 * wherever it is referenced.
 */
internal object ComposableSingletonsTagSelectionContent {
    // Loading indicator shown as a list item
    val lambdaNeg1072062827: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(VallelixTheme.spacing.spacingLg),
            contentAlignment = Alignment.Center,
        ) {
            // The indicator keeps a fixed 24dp size; only the surrounding Box padding follows the
            // theme spacing.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = VallelixTheme.colorScheme.bgBrandPrimarySolid,
            )
        }
    }

    /**
     * Both lists are empty with isLoading true and canLoadMore false, so this renders only the
     * initial loading state with no tags or pagination.
     */
    val lambdaNeg878391122: @Composable () -> Unit = {
        TagSelectionContent(
            allTags = emptyList(),
            selectedTags = emptyList(),
            isLoading = true,
            canLoadMore = false,
            onBack = {},
            onClear = {},
            onSearchQueryChange = {},
            onTagToggle = {},
            onRemoveTag = {},
            onLoadMore = {},
            onApply = {},
        )
    }

    /**
     * Tag "1" is flagged isChecked in allTags and is the only entry in selectedTags, so both
     * lists agree on one selected tag while applyEnabled is true.
     */
    val lambdaNeg912921573: @Composable () -> Unit = {
        TagSelectionContent(
            allTags = listOf(
                TagUiModel("1", "Important", isChecked = true),
                TagUiModel("2", "Urgent", isChecked = false),
                TagUiModel("3", "Follow-up", isChecked = false),
            ),
            selectedTags = listOf(
                TagUiModel("1", "Important", isChecked = true),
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

/*
 * Renders a full-screen tag picker in Jetpack Compose: a top bar, a search field, a horizontal
 * strip of chosen tags, a paged vertical list of all tags and an apply button. TagSelectionContent
 * keeps no tag data of its own. It shows the lists it is given and reports every action through
 * callbacks, so the caller must pass back updated lists before toggles, removals or searches show
 * on screen. Paging is driven from the vertical list's scroll state, and new chips in the strip
 * are scrolled into view by comparing the selection size with the previous one.
 */
package com.vallelix.feature.task2.filter.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.composable.chip.SelectableChip
import com.vallelix.composable.chip.SelectableChipType
import com.vallelix.composable.userselection.SearchBar
import com.vallelix.composable.userselection.SelectionTopBar
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.TagUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * onApply receives the eid of each entry in selectedTags, in list order, not the checked flags of
 * allTags. applyEnabled lets the button work even with nothing selected.
 */
@Composable
fun TagSelectionContent(
    modifier: Modifier = Modifier,
    allTags: List<TagUiModel>,
    selectedTags: List<TagUiModel>,
    isLoading: Boolean,
    canLoadMore: Boolean,
    searchQuery: String? = null,
    onBack: () -> Unit,
    onClear: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onTagToggle: (TagUiModel) -> Unit,
    onRemoveTag: (TagUiModel) -> Unit,
    onLoadMore: () -> Unit,
    onApply: (List<String>) -> Unit,
    applyEnabled: Boolean = false
) {
    val selectedTagsListState = rememberLazyListState()
    // Starts at the current size so the first composition does not scroll. For example, going from
    // 2 to 3 chips scrolls to index 2, while going from 3 to 2 only stores the new size.
    var previousSelectedTagsSize by remember { mutableIntStateOf(selectedTags.size) }
    // Scroll to the newest chip when a tag has been added
    LaunchedEffect(selectedTags.size) {
        val newSize = selectedTags.size
        if (newSize > previousSelectedTagsSize && newSize > 0) {
            selectedTagsListState.animateScrollToItem(newSize - 1)
        }
        // Stored after the comparison, so each later change is measured against the size seen by
        // the last run of this effect.
        previousSelectedTagsSize = newSize
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(VallelixTheme.colorScheme.bgPrimaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelectionTopBar(
            title = stringResource(R.string.TITLE_TAGS),
            onBack = onBack,
            onClear = onClear,
            showClear = selectedTags.isNotEmpty()
        )
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = VallelixTheme.spacing.spacingMd),
            initialQuery = searchQuery,
            onSearch = onSearchQueryChange
        )

        // The strip's scroll state is remembered above this check, so it survives while the strip
        // is hidden because the selection is empty.
        if (selectedTags.isNotEmpty()) {
            SelectedTagList(
                list = selectedTags,
                onRemoveTag = onRemoveTag,
                state = selectedTagsListState
            )
        }

        // The full-area spinner shows only while the first page loads and there are no tags yet.
        // With isLoading true and 20 tags, the list stays visible and TagsList adds a spinner row
        // at the end instead.
        if (isLoading && allTags.isEmpty()) {
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = VallelixTheme.colorScheme.bgBrandPrimarySolid
                )
            }
        } else {
            // This state is remembered inside the else branch. If allTags becomes empty while
            // loading, the spinner branch replaces the list and this state is dropped, so the list
            // comes back scrolled to the top.
            val listState = rememberLazyListState()
            // Keyed on isLoading and canLoadMore so that the derivedStateOf lambda reads their
            // current values rather than the ones captured in the first composition. Scroll
            // changes then update the flag only when its Boolean result changes.
            val shouldLoadMore by remember(isLoading, canLoadMore) {
                derivedStateOf { listState.shouldLoadMore(isLoading = isLoading, hasMore = canLoadMore) }
            }
            // Keyed on the Boolean itself, so onLoadMore runs when the flag turns true, not on
            // every scroll frame.
            LaunchedEffect(shouldLoadMore) {
                if (shouldLoadMore) {
                    onLoadMore()
                }
            }
            TagsList(
                list = allTags,
                isLoading = isLoading,
                state = listState,
                onTagToggle = onTagToggle,
                modifier = Modifier.weight(1f)
            )
        }
        // The click reads selectedTags when it happens. For example, chips "1" and "2" produce
        // ["1", "2"].
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = VallelixTheme.spacing.spacingLg),
            text = stringResource(R.string.ACTION_APPLY),
            size = ButtonSize.MD,
            enabled = applyEnabled || selectedTags.isNotEmpty(),
            onClick = { onApply.invoke(selectedTags.map { t -> t.eid }) }
        )
    }
}

@Composable
private fun TagsList(
    list: List<TagUiModel>,
    isLoading: Boolean,
    state: LazyListState,
    onTagToggle: (TagUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = state
    ) {
        // Keys are eids, which keeps each row's remembered state tied to its tag across paging and
        // filtering. LazyColumn rejects duplicate keys, so every eid in the list must be unique.
        items(
            count = list.size,
            key = { index -> list[index].eid }
        ) { index ->
            val model = list[index]
            // Tapping the row and tapping the checkbox both end in the same toggle callback.
            TagListItem(model = model, onClick = { onTagToggle(model) })
        }

        // The footer spinner needs a non-empty list. The empty-list case is already handled by the
        // parent's full-area spinner, so the two never show at once.
        if (isLoading && list.isNotEmpty()) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = VallelixTheme.colorScheme.bgBrandPrimarySolid
                    )
                }
            }
        }
    }
}

@Composable
private fun SelectedTagList(
    modifier: Modifier = Modifier,
    list: List<TagUiModel>,
    onRemoveTag: (TagUiModel) -> Unit,
    state: LazyListState
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgTertiary)
            .padding(vertical = VallelixTheme.spacing.spacingMd),
        state = state,
        contentPadding = PaddingValues(horizontal = VallelixTheme.spacing.spacingXl),
        horizontalArrangement = Arrangement.spacedBy(
            VallelixTheme.spacing.spacingMd
        )
    ) {
        // Keyed by eid like the main list, so eids within the selection must also be unique.
        items(
            count = list.size,
            key = { list[it].eid }
        ) { index ->
            val tag = list[index]
            // Each chip offers only removal. Whether the tag is also unchecked in the main list
            // depends on what the caller does in onRemoveTag.
            SelectableChip(
                name = tag.text,
                type = SelectableChipType.Tag,
                onRemove = { onRemoveTag(tag) }
            )
        }
    }
}

@Composable
private fun TagListItem(
    model: TagUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = VallelixTheme.spacing.spacingXl, vertical = VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
    ) {
        TagIcon()

        Text(
            text = model.text,
            modifier = Modifier.weight(1f),
            style = VallelixTheme.typography.textSmMedium,
            color = VallelixTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The check mark comes from model.isChecked, not from membership in selectedTags. The new
        // value from onCheckedChange is ignored and the toggle is forwarded, so the caller decides
        // the resulting state.
        Checkbox(
            checked = model.isChecked,
            onCheckedChange = { onClick.invoke() },
            colors = CheckboxDefaults.colors(
                checkedColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                uncheckedColor = VallelixTheme.colorScheme.borderPrimary,
                checkmarkColor = VallelixTheme.colorScheme.buttonPrimaryFg
            ),
            interactionSource = remember { NoRippleInteractionSource() }
        )
    }
}

@Composable
private fun TagIcon(
    modifier: Modifier = Modifier
) {
    // The padding sits inside the circular border, so the ring's size is the 20 dp icon plus
    // spacingLg on each side.
    Box(
        modifier = modifier
            .border(width = 1.dp, color = VallelixTheme.colorScheme.borderSecondary, shape = CircleShape)
            .padding(VallelixTheme.spacing.spacingLg),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_tag),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = VallelixTheme.colorScheme.fgSecondary
        )
    }
}

/**
 * In this preview, tag 2 is in the selected strip while its isChecked is false, which shows that
 * the strip and the checkboxes are drawn from separate data.
 */
@ThemePreview
@Composable
private fun TagSelectionContentPreview() = VallelixPreviewTheme {
    TagSelectionContent(
        allTags = listOf(
            TagUiModel(eid = "1", text = "electronics and home appliances", isChecked = true),
            TagUiModel(eid = "2", text = "garden & outdoor", isChecked = false),
            TagUiModel(eid = "3", text = "books, movies & music", isChecked = false)
        ),
        selectedTags = listOf(
            TagUiModel(eid = "1", text = "electronics and home appliances", isChecked = true),
            TagUiModel(eid = "2", text = "garden & outdoor", isChecked = false)
        ),
        isLoading = false,
        canLoadMore = true,
        onBack = {},
        onClear = {},
        onSearchQueryChange = {},
        onTagToggle = {},
        onRemoveTag = {},
        onApply = { },
        onLoadMore = {}
    )
}

@ThemePreview
@Composable
private fun TagSelectionContentEmptyPreview() = VallelixPreviewTheme {
    TagSelectionContent(
        allTags = listOf(),
        selectedTags = listOf(),
        isLoading = false,
        canLoadMore = true,
        onBack = {},
        onClear = {},
        onSearchQueryChange = {},
        onTagToggle = {},
        onRemoveTag = {},
        onApply = { },
        onLoadMore = {}
    )
}

/*
 * Shows a bottom sheet where the user picks a task view. It has a header with a close button and a
 * scrollable accordion with one section per TaskGrouping entry. TaskNavigationPanel holds the set
 * of open sections and passes it down to the stateless NavigationPanelContent, which reports
 * clicks back through callbacks. A section click only toggles that set. A sub-option click builds
 * a TaskNavigationSelection and hands it to onSelectionChange without closing the sheet. The close
 * button and the sheet's own dismiss request both go to onDismiss.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * Fraction of the incoming maximum height that the content column takes. For example, an 800dp
 * limit gives a 760dp column, so the sheet opens almost full height.
 */
private const val MODAL_EXPANDED_HEIGHT_RATIO = 0.95f

/**
 * The default state skips the partially expanded stop, so the sheet moves only between hidden and
 * fully expanded. The panel never changes currentSelection itself. The caller must pass a new
 * value after onSelectionChange for the highlighted option to move.
 */
@Suppress("LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskNavigationPanel(
    currentSelection: TaskNavigationSelection,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit,
    onSelectionChange: (TaskNavigationSelection) -> Unit
) {
    // Each grouping OPEN state stored independently.
    // Initialize from the active selection so the corresponding accordion is expanded on open.
    var expandedGroups by remember(currentSelection.grouping) {
        // The state is keyed on the selected grouping. When that grouping changes, any sections
        // the user opened or closed by hand are discarded and only the new grouping starts open.
        mutableStateOf(setOfNotNull(currentSelection.grouping))
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        // Large corner radius on the top corners only
        shape = RoundedCornerShape(
            topStart = VallelixTheme.radius.radius2Xl,
            topEnd = VallelixTheme.radius.radius2Xl
        )
    ) {
        // A grouping click toggles membership, so several sections can be open at once. For
        // example, with {A} open, clicking A gives an empty set and clicking B gives {A, B}.
        NavigationPanelContent(
            selection = currentSelection,
            expandedGroups = expandedGroups,
            onGroupingClick = { grouping ->
                expandedGroups = if (grouping in expandedGroups) expandedGroups - grouping else expandedGroups + grouping
            },
            onSubOptionClick = { grouping, subOption ->
                onSelectionChange(TaskNavigationSelection(grouping, subOption))
            },
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun NavigationPanelContent(
    modifier: Modifier = Modifier,
    selection: TaskNavigationSelection,
    expandedGroups: Set<TaskGrouping>,
    onGroupingClick: (TaskGrouping) -> Unit,
    onSubOptionClick: (TaskGrouping, TaskGroupingOption) -> Unit,
    onDismiss: () -> Unit
) {
    // navigationBarsPadding keeps the end of the content above the system navigation bar, while
    // the 95% height cap leaves a strip of the screen uncovered.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(MODAL_EXPANDED_HEIGHT_RATIO)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Top header
        TopHeader(
            onDismiss = onDismiss
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))

        // 2. Main accordion list: scrollable area
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Render each main grouping
            TaskGrouping.entries.forEachIndexed { index, grouping ->
                NavigationSectionItem(
                    grouping = grouping,
                    expanded = grouping in expandedGroups,
                    // Pass selectedOption only for the selected group
                    selectedOption = if (selection.grouping == grouping) {
                        // Only the section whose grouping matches the selection gets its
                        // sub-option. All other sections get null, so at most one option in the
                        // whole list is marked as chosen.
                        selection.subOption
                    } else {
                        null
                    },
                    onSectionClick = { onGroupingClick(grouping) },
                    onSubViewClick = { subOption ->
                        onSubOptionClick(grouping, subOption)
                    }
                )

                // Add a subtle divider between items
                if (index < TaskGrouping.entries.lastIndex) {
                    // Dividers go only between sections. With three entries, indices 0 and 1 get
                    // one and the last entry does not.
                    HorizontalDivider(
                        color = VallelixTheme.colorScheme.borderSecondary
                    )
                }
            }

            // This trailing space sits inside the scrolling column, so the last section can scroll
            // up past the bottom edge.
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))
        }
    }
}

@Composable
private fun TopHeader(
    onDismiss: () -> Unit
) {
    // The Box layers the button and the title, so the title is centred across the full width
    // whatever the button's size.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Close button (left aligned)
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.CLOSE),
                tint = VallelixTheme.colorScheme.iconSecondary
            )
        }

        // Title vertically and horizontally centered
        Text(
            text = stringResource(R.string.SELECT_VIEW),
            modifier = Modifier.align(Alignment.Center),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmSemibold
        )
    }
}

/**
 * Shows two sections open at once, with the chosen option marked only under ASSIGNED_TO_ME.
 */
@ThemePreview
@Composable
private fun NavigationPanelContentPreview() {
    VallelixPreviewTheme {
        NavigationPanelContent(
            selection = TaskNavigationSelection(
                grouping = TaskGrouping.ASSIGNED_TO_ME,
                subOption = TaskGroupingOption.ALL
            ),
            expandedGroups = setOf(TaskGrouping.ASSIGNED_TO_ME, TaskGrouping.ALL_TASKS),
            onGroupingClick = {},
            onSubOptionClick = { _, _ -> },
            onDismiss = {}
        )
    }
}

/**
 * Shows that the selected grouping can be collapsed too, since the open state is independent of
 * the selection.
 */
@ThemePreview
@Composable
private fun NavigationPanelContentAllCollapsedPreview() {
    VallelixPreviewTheme {
        NavigationPanelContent(
            selection = TaskNavigationSelection(
                grouping = TaskGrouping.ASSIGNED_TO_ME,
                subOption = TaskGroupingOption.ALL
            ),
            expandedGroups = emptySet(),
            onGroupingClick = {},
            onSubOptionClick = { _, _ -> },
            onDismiss = {}
        )
    }
}

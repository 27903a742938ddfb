/*
 * Renders one collapsible navigation section for a task grouping: a clickable header with icon,
 * title and chevron, and below it an animated list of the grouping's sub-view options. The
 * composables hold no state of their own; the caller owns expansion and selection and gets clicks
 * back through two callbacks, so tapping the header changes nothing until the caller passes a new
 * expanded value. Sub-view rows mark the selected option with a background and a check mark.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun NavigationSectionItem(
    modifier: Modifier = Modifier,
    grouping: TaskGrouping,
    expanded: Boolean,
    selectedOption: TaskGroupingOption?,
    onSectionClick: () -> Unit,
    onSubViewClick: (TaskGroupingOption) -> Unit
) {
    // The background covers the header as well as the sub-rows, so an open section is tinted as a
    // whole.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                if (expanded) {
                    VallelixTheme.colorScheme.bgPrimaryHover
                } else {
                    VallelixTheme.colorScheme.bgSecondary
                }
            )
    ) {
        NavigationSectionHeader(
            grouping = grouping,
            expanded = expanded,
            onClick = onSectionClick
        )

        // When collapsed, the sub-rows leave the composition once the shrink animation ends, and
        // the section's height animates in both directions.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column {
                // Rows follow the order of getAvailableSubViews; an empty list leaves only the
                // header. A row is selected by equality, so a null selectedOption, or one the
                // grouping does not offer, highlights no row. Each onClick lambda captures its own
                // option.
                grouping.getAvailableSubViews().forEach { option ->
                    NavigationSubViewItem(
                        option = option,
                        selected = option == selectedOption,
                        onClick = { onSubViewClick(option) }
                    )
                }
            }
        }
    }
}

@Composable
private fun NavigationSectionHeader(
    modifier: Modifier = Modifier,
    grouping: TaskGrouping,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded margins are tappable too, not just the
    // content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingMd
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TaskGroupingIcon(grouping = grouping)

        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

        // weight(1f) gives the title all leftover width, which pushes the chevron to the end edge.
        Text(
            text = stringResource(grouping.getTitleRes()),
            style = VallelixTheme.typography.textSmSemibold,
            color = VallelixTheme.colorScheme.textPrimary,
            modifier = Modifier.weight(1f)
        )

        // The chevron points up while expanded and down while collapsed; with no content
        // description, accessibility services treat it as decorative.
        Icon(
            painter = painterResource(
                if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
            ),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.fgTertiary,
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
private fun NavigationSubViewItem(
    modifier: Modifier = Modifier,
    option: TaskGroupingOption,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clickable precedes background and padding, so both the tap area and the highlight fill the
    // whole row including its padding; the larger start padding (spacing4Xl against the header's
    // spacingXl) indents sub-rows under the header.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(
                if (selected) VallelixTheme.colorScheme.bgQuarterary else Color.Transparent
            )
            .padding(
                start = VallelixTheme.spacing.spacing4Xl,
                top = VallelixTheme.spacing.spacingSm,
                end = VallelixTheme.spacing.spacingXl,
                bottom = VallelixTheme.spacing.spacingSm
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(option.getTitleRes()),
            style = VallelixTheme.typography.textSmSemibold,
            color = VallelixTheme.colorScheme.textPrimary
        )

        // SpaceBetween pushes the check mark to the end edge; unselected rows show only the title.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                tint = VallelixTheme.colorScheme.fgBrandPrimary,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Every section is expanded so the sub-rows show; ALL_TASKS appears twice to preview two different
 * selected options in the same grouping.
 */
@ThemePreview
@Composable
private fun NavigationSectionItemExpandedPreview() {
    VallelixPreviewTheme {
        Column {
            NavigationSectionItem(
                grouping = TaskGrouping.ASSIGNED_TO_ME,
                expanded = true,
                selectedOption = TaskGroupingOption.OVERDUE,
                onSectionClick = {},
                onSubViewClick = {}
            )
            NavigationSectionItem(
                grouping = TaskGrouping.CREATED_BY_ME,
                expanded = true,
                selectedOption = TaskGroupingOption.TODAY,
                onSectionClick = {},
                onSubViewClick = {}
            )
            NavigationSectionItem(
                grouping = TaskGrouping.ALL_TASKS,
                expanded = true,
                selectedOption = TaskGroupingOption.TO_DO,
                onSectionClick = {},
                onSubViewClick = {}
            )
            NavigationSectionItem(
                grouping = TaskGrouping.ALL_TASKS,
                expanded = true,
                selectedOption = TaskGroupingOption.COMPLETED,
                onSectionClick = {},
                onSubViewClick = {}
            )
        }
    }
}

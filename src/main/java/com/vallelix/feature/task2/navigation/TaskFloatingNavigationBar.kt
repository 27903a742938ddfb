/*
 * Draws a full-width tappable bar showing the current task grouping with a selector chevron, and
 * under it the grouping's sub-option followed by an animated task count. TaskFloatingNavigationBar
 * builds the outer band and the rounded clickable row, then hands the same selection and count to
 * TaskGroupingOptionAndCount for the second line. The bar keeps no state of its own: selection and
 * count come from the caller on each recomposition, and a tap only invokes onClick. A null count
 * leaves the number slot blank, as the loading preview shows.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
internal fun TaskFloatingNavigationBar(
    modifier: Modifier = Modifier,
    selection: TaskNavigationSelection,
    taskCount: Int?,
    onClick: () -> Unit
) {
    // Blends translucent white over the solid secondary brand color to get the single fill used
    // behind the rounded row.
    val backgroundColor = VallelixTheme.colorScheme.alphaWhite20
        .compositeOver(VallelixTheme.colorScheme.bgBrandSecondarySolid)

    // The outer band is dimmed and padded around the inner row but has no click handler; only the
    // inner row reacts to taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.alphaBlack10)
            .padding(horizontal = VallelixTheme.spacing.spacingMd, vertical = VallelixTheme.spacing.spacingLg)
    ) {
        // Clip comes before background and clickable so the fill and the press ripple both follow
        // the rounded corners, and padding comes last so it lies inside the tappable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd))
                .background(color = backgroundColor)
                .clickable(onClick = onClick)
                .padding(
                    horizontal = VallelixTheme.spacing.spacingMd,
                    vertical = VallelixTheme.spacing.spacingSm
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TaskGroupingIcon(grouping = selection.grouping)

            Spacer(Modifier.width(VallelixTheme.spacing.spacingMd))

            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The heading is resolved from the grouping alone, so switching sub-option
                    // never changes this line.
                    Text(
                        text = stringResource(selection.grouping.getTitleRes()),
                        color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                        style = VallelixTheme.typography.textMdSemibold
                    )
                    // The chevron is decorative and has a null content description, so
                    // accessibility services skip it and the clickable row carries the action.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_selector_vertical),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = VallelixTheme.colorScheme.textPrimaryOnBrand
                    )
                }

                // The second line depends on both the sub-option and the count, so it is passed
                // the whole selection.
                TaskGroupingOptionAndCount(
                    selection = selection,
                    taskCount = taskCount
                )
            }
        }
    }
}

@Composable
private fun TaskGroupingOptionAndCount(
    selection: TaskNavigationSelection,
    taskCount: Int?,
    modifier: Modifier = Modifier
) {
    // Resolved before the Row so the sub-option title can be passed as the format argument of the
    // separator-dot string.
    val subOptionTitle = stringResource(selection.subOption.getTitleRes())
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(
                R.string.PLACEHOLDER_SEPARATOR_DOT,
                subOptionTitle
            ),
            color = VallelixTheme.colorScheme.textPrimaryOnBrand,
            style = VallelixTheme.typography.textXsRegular
        )
        // Each change of taskCount cross-fades the old value into the new one, so going from null
        // to 20 fades the number in and going from 20 to null fades it out.
        AnimatedContent(
            targetState = taskCount,
            label = "TaskCountAnimation",
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            }
        ) { count ->
            val content = when {
                // Null maps to an empty string instead of dropping the Text, so both branches of
                // the animation render the same composable.
                count == null -> ""
                else -> count.toString()
            }

            // Empty content also gets zero alpha, so nothing of it is visible while the fade runs.
            Text(
                text = content,
                color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                modifier = Modifier.alpha(if (content.isEmpty()) 0f else 1f),
                style = VallelixTheme.typography.textXsRegular
            )
        }
    }
}

// region Preview

@Composable
@ThemePreview
private fun TaskFloatingNavigationBarPreview() = VallelixPreviewTheme {
    // Shows the loaded state, with the sub-option line ending in the count 20.
    TaskFloatingNavigationBar(
        selection = TaskNavigationSelection(
            grouping = TaskGrouping.ASSIGNED_TO_ME,
            subOption = TaskGroupingOption.ALL
        ),
        taskCount = 20,
        onClick = {}
    )
}

@Composable
@ThemePreview
private fun TaskFloatingNavigationBarLoadingPreview() = VallelixPreviewTheme {
    // Shows the same selection with a null count, so the count slot stays blank.
    TaskFloatingNavigationBar(
        selection = TaskNavigationSelection(
            grouping = TaskGrouping.ASSIGNED_TO_ME,
            subOption = TaskGroupingOption.ALL
        ),
        taskCount = null,
        onClick = {}
    )
}

// endregion

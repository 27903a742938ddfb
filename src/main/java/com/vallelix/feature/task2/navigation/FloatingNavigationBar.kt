/*
 * Draws a full-width, tappable bar that shows the current task grouping, its chosen sub-option and
 * a task count. FloatingNavigationBar takes the selection and count from its caller and lays them
 * out: grouping icon, grouping title with a selector chevron, and a smaller line below from
 * TaskGroupingOptionAndCount. The bar holds no state and does not change the selection itself; a
 * tap only calls the caller's onClick. A preview renders it with fixed sample data.
 */
package com.vallelix.feature.task2.navigation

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.feature.task2.components.TaskGroupingIcon
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun FloatingNavigationBar(
    modifier: Modifier = Modifier,
    selection: TaskNavigationSelection,
    count: Int,
    onClick: () -> Unit
) {
    // The outer box is a tinted full-width strip, and its padding insets the rounded inner row
    // from the edges; only that inner row reacts to taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = VallelixTheme.colorScheme.alphaBlack10)
            .padding(
                horizontal = VallelixTheme.spacing.spacingMd,
                vertical = VallelixTheme.spacing.spacingLg
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here: clip comes before background so the fill gets rounded
        // corners, and clickable comes after clip but before the inner padding, so the ripple
        // stays inside the rounded shape and the padded area also responds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd))
                .background(
                    color = VallelixTheme.colorScheme.alphaWhite20.compositeOver(
                        VallelixTheme.colorScheme.bgBrandSecondarySolid
                    )
                )
                .clickable(onClick = onClick)
                .padding(
                    horizontal = VallelixTheme.spacing.spacingMd,
                    vertical = VallelixTheme.spacing.spacingSm
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            TaskGroupingIcon(
                grouping = selection.grouping
            )
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingMd))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The title comes from the grouping, while the second line below uses the
                    // sub-option, so the two lines can show different labels.
                    Text(
                        text = stringResource(getTitleRes(selection.grouping)),
                        color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                        style = VallelixTheme.typography.textMdSemibold
                    )
                    // The chevron is decorative, so its contentDescription is null and screen
                    // readers skip it.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_selector_vertical),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = VallelixTheme.colorScheme.textPrimaryOnBrand
                    )
                }
                TaskGroupingOptionAndCount(
                    selection = selection,
                    count = count
                )
            }
        }
    }
}

/**
 * Builds a single text of the form "sub-option title · task count" in the smaller style.
 */
@Composable
private fun TaskGroupingOptionAndCount(
    selection: TaskNavigationSelection,
    count: Int,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = stringResource(getTitleRes(selection.subOption)) + " · " + pluralStringResource(
            R.plurals.NUMBER_OF_TASKS,
            count,
            count
        ),
        color = VallelixTheme.colorScheme.textPrimaryOnBrand,
        style = VallelixTheme.typography.textXsRegular
    )
}

/**
 * Shows the ME grouping with its all-tasks option and a count of 10, with no action on tap.
 */
@ThemePreview
@Composable
private fun FloatingNavigationBarPreview() {
    VallelixPreviewTheme {
        FloatingNavigationBar(
            selection = TaskNavigationSelection(
                grouping = TaskGrouping.ME,
                subOption = TaskGroupingOption.ME_ALL_TASKS
            ),
            count = 10,
            onClick = {}
        )
    }
}

/*
 * Draws the task list header: a brand-colored background with a faint dark vertical gradient over
 * it, a transparent app bar with back and create buttons, and a filter row beneath. The icon tint
 * is derived from the background color so the icons contrast with it. The composable holds no
 * state of its own. Button clicks and filter actions go straight to the caller's lambdas, and the
 * filter state comes in as a parameter.
 */
package com.vallelix.feature.task2.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.filter.TaskFilterType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * ARGB value as a Long, passed to the Color(Long) constructor as the bottom stop of the gradient
 * overlay.
 */
private const val GRADIENT_END_COLOR = 0xFF474545
/**
 * Applied to the whole gradient layer, so the overlay only slightly shades the brand background.
 */
private const val GRADIENT_ALPHA = 0.12f

@Composable
fun TaskTopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onCreateClick: () -> Unit = {},
    availableFilters: Set<TaskFilterType>,
    currentFilters: TaskFilterState,
    onFilterAction: (TaskFilterAction) -> Unit = {}
) {
    // The same color serves as the solid fill, the gradient's top stop and the input for the icon
    // tint.
    val bgColor = VallelixTheme.colorScheme.bgBrandSecondarySolid
    // Foreground color that stays readable on the brand background
    val contentColor = remember(bgColor) { Color(ColorUtil.getForegroundForColor(bgColor.toArgb())) }

    Box(
        modifier = modifier.background(bgColor)
    ) {
        // matchParentSize sizes this layer to the Box's other content without affecting
        // measurement, so the overlay exactly covers the bar. Because it comes first, it draws
        // beneath the Column.
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(bgColor, Color(GRADIENT_END_COLOR))
                    ),
                    alpha = GRADIENT_ALPHA
                )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The container is transparent so the Box's background and gradient show through. The
            // title is empty, leaving only the two icon buttons.
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_left),
                            contentDescription = stringResource(id = R.string.BACK),
                            tint = contentColor
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onCreateClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_plus),
                            contentDescription = stringResource(id = R.string.CREATE_TASK),
                            tint = contentColor
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = contentColor,
                    actionIconContentColor = contentColor
                )
            )

            // Passes the offered filter types and the current selection through unchanged. User
            // changes come back to the caller only via onFilterAction.
            TaskFilters(
                selectedFilters = availableFilters,
                state = currentFilters,
                onAction = onFilterAction
            )
        }
    }
}

/**
 * Renders the bar with every TaskFilterType entry, a default TaskFilterState and no-op callbacks,
 * inside the preview theme.
 */
@ThemePreview
@Composable
private fun TaskTopBarPreview() {
    VallelixPreviewTheme {
        TaskTopBar(
            availableFilters = TaskFilterType.entries.toSet(),
            currentFilters = TaskFilterState(),
            onFilterAction = {},
            onBackClick = {},
            onCreateClick = {}
        )
    }
}

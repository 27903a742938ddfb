/*
 * Keeps three shared composable lambdas for the task navigation panel: a close icon and two fixed
 * setups of NavigationPanelContent. The panel setups differ only in the selection and in the set
 * of supported groupings. All of their callbacks are no-ops, so showing them changes no state.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

/** Shared composable lambda instances for the task navigation panel. */
internal object `ComposableSingletons$TaskNavigationPanelKt` {
    internal val `lambda$2069574400`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            2069574400,
            false,
        ) @Composable {
            // The close drawable is tinted with the theme's tertiary text colour. Its description
            // comes from a string resource, so accessibility services read the localized close
            // label.
            Icon(
                painter = painterResource(R.drawable.ic_x_close),
                contentDescription = stringResource(R.string.BUTTON_CLOSE),
                tint = VallelixTheme.colorScheme.textTertiary,
            )
        }

    internal val `lambda$1101461624`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1101461624,
            false,
        ) @Composable {
            // This setup uses the default selection and supports only ASSIGNED_TO_ME.
            // onFilterActivated takes two arguments, which are ignored here.
            NavigationPanelContent(
                groupingSelection = TaskNavigationSelection.DEFAULT,
                supportedGroupings = setOf(TaskGrouping.ASSIGNED_TO_ME),
                onTaskGroupingSelected = {},
                onFilterActivated = { _, _ -> },
                onShowFiltersClick = {},
            )
        }

    internal val `lambda$-279555890`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -279555890,
            false,
        ) @Composable {
            // The selection is CREATED_BY_ME filtered to OVERDUE, while supportedGroupings is
            // empty. The selected grouping is therefore not in the supported set. The filter
            // callback names its two parameters task and option but uses neither.
            NavigationPanelContent(
                groupingSelection =
                TaskNavigationSelection(TaskGrouping.CREATED_BY_ME, TaskGroupingOption.OVERDUE),
                supportedGroupings = emptySet(),
                onTaskGroupingSelected = {},
                onFilterActivated = { task, option -> },
                onShowFiltersClick = {},
            )
        }
}

/*
 * Holds one shared composable lambda that draws a sticky NavigationSectionItem for the
 * CREATED_BY_ME section with the ALL quick filter.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Shared composable lambda instances for [NavigationSectionItem]. */
internal object `ComposableSingletons$NavigationSectionItemKt` {
    internal val `lambda$-1112211739`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1112211739,
            false,
        ) @Composable {
            // The arguments are fixed and both callbacks do nothing, so the lambda captures no
            // outside values and this single instance can be reused on every call.
            NavigationSectionItem(
                section = TaskGrouping.CREATED_BY_ME,
                selectedQuickFilter = TaskGroupingOption.ALL,
                isSticky = true,
                onShowExtendedFiltersClick = {},
                onFilterActivated = {},
            )
        }
}

/*
 * Holds a single shared composable lambda that shows TaskGroupingIcon for the CREATED_BY_ME
 * grouping inside a Column.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment

/** Shared composable lambda instances for [TaskGroupingIcon]. */
internal object `ComposableSingletons$TaskGroupingIconKt` {
    internal val `lambda$1834360050`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1834360050,
            false,
        ) @Composable {
            // Top arrangement and Start alignment are Column's own defaults. The icon therefore
            // sits at the top, on the start edge, which is left in left-to-right layouts.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TaskGroupingIcon(
                    grouping = TaskGrouping.CREATED_BY_ME,
                )
            }
        }
}

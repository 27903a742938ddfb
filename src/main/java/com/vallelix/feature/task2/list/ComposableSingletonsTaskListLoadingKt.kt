/*
 * Supplies the per-row body for a lazy loading list and a preview of TasksListLoading that is
 * padded on all sides by the theme's extra-large spacing.
 */
package com.vallelix.feature.task2.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallelix.ui.compose.theme.VallelixTheme

@Suppress("UnusedReceiver", "WildcardImport")
object `ComposableSingletons$TaskListLoadingKt` {

    /**
     * Draws the same TaskCardLoadingItem for every index, so every placeholder row looks
     * identical.
     */
    internal val `lambda$_1074197249`: @Composable LazyItemScope.(index: Int) -> Unit = {
        TaskCardLoadingItem()
    }

    /**
     * Composable preview for "TasksListLoading"
     */
    internal val `lambda$986857195`: @Composable () -> Unit = {
        TasksListLoading(
            contentPadding = PaddingValues(all = VallelixTheme.spacing.spacingXl),
        )
    }
}

/*
 * Holds three reusable composable lambdas: a tinted horizontal-dots icon and two padded `TaskCard`
 * previews. The previews differ only in the sample task they build with `previewTask`: one is open
 * and overdue, the other is completed. Each lambda reads theme values or resources when it
 * composes, so it must run inside a theme and a context that can resolve resources.
 */
package com.vallelix.feature.task2.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.feature.task2.previewTask
import com.vallelix.feature.tasks.data.TaskUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import java.util.Date
import nl.vallelix.libema.R

/**
 * Shared composable lambdas for the task card and its previews.
 */
internal object `ComposableSingletons$TaskCardKt` {

    /**
     * Draws the dots drawable in the theme's quinary foreground color; the null content
     * description leaves it out of accessibility announcements.
     */
    internal val `lambda$535415150`: @Composable () -> Unit = { Icon(
        painter = painterResource(id = R.drawable.ic_dots_horizontal),
        contentDescription = null,
        tint = VallelixTheme.colorScheme.fgQuinary
    ) }

    /**
     * Open task due 86,400,000 ms (24 hours) before the current time; the "Yesterday" label is
     * passed in as fixed text, not computed from the date.
     */
    internal val `lambda$1395877750`: @Composable () -> Unit = { ->
        val modifier: Modifier = Modifier.padding(16.dp)
        val task: TaskUiModel.TaskItemUiModel = previewTask(title = "Submit expense report for recent trip to client office", isCompleted = false, dueDate = Date(System.currentTimeMillis() - 86_400_000), dueDateText = "Yesterday")
        TaskCard(task = task, onCheckboxClick = { _, _ ->
            /* no-op */
        }, onClick = {
            /* no-op */
        }, modifier = modifier);
    }

    /**
     * Completed task with no explicit due date, so `previewTask` supplies its own; both callbacks
     * do nothing.
     */
    internal val `lambda$1960943630`: @Composable () -> Unit = { ->
        val modifier: Modifier = Modifier.padding(16.dp)
        val task: TaskUiModel.TaskItemUiModel = previewTask(title = "Submit expense report for recent trip to client office", isCompleted = true, dueDateText = "Tomorrow")
        TaskCard(task = task, onCheckboxClick = { _, _ ->
            /* no-op */
        }, onClick = {
            /* no-op */
        }, modifier = modifier);
    }
}

/*
 * Holds one shared icon lambda and five preview bodies. Each preview builds a sample task with
 * previewTask and renders it with TaskCard, using no-op click and status callbacks and 16dp
 * padding. The previews differ in completion state, due date and due-date label, number of
 * recipients, and the changeStatusAllowed and isReadOnly flags, so each visual state of the card
 * can be checked on its own. Every lambda is kept in a property of this object, so the same
 * instance is reused on each access instead of being rebuilt.
 */
package com.vallelix.feature.task2.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.feature.task2.previewTask
import com.vallelix.ui.compose.theme.VallelixTheme
import java.util.Date
import nl.vallelix.libema.R

@Suppress("WildcardImport")
object `ComposableSingletons$TaskCardKt` {
    /**
     * Draws the horizontal-dots icon in the theme's quinary foreground color. A null
     * contentDescription makes accessibility services treat the icon as decorative.
     */
    internal val `lambda$1839802015`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_dots_horizontal),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.fgQuinary,
        )
    }

    /**
     * Shows a completed task with one recipient and the "Tomorrow" label. No dueDate is passed
     * here, so only the label text differs from the other previews.
     */
    internal val `lambda$974747712`: @Composable () -> Unit = { // 1st preview
        val task = previewTask(
            title = "Submit expense report for recent trip to client office",
            isCompleted = true,
            dueDateText = "Tomorrow",
            recipients = listOf(
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
            ),
        )
        TaskCard(
            model = task,
            onClick = { _, _ -> },
            onStatusChanged = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Shows an incomplete task whose due date is already past. The offset is 24 * 60 * 60 * 1000 =
     * 86,400,000 ms, subtracted from the current clock on each composition, so the date always
     * falls one day before the time of rendering. Three recipients are passed to show the card
     * with several recipient icons.
     */
    internal val `lambda$409681832`: @Composable () -> Unit = { // 2nd preview
        val task = previewTask(
            title = "Submit expense report for recent trip to client office",
            isCompleted = false,
            dueDate = Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000), // - 1 day
            dueDateText = "Yesterday",
            recipients = listOf(
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
            ),
        )
        TaskCard(
            model = task,
            onClick = { _, _ -> },
            onStatusChanged = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Shows the card with no due-date label because dueDateText is null, and with two recipients.
     */
    internal val `lambda$814793129`: @Composable () -> Unit = { // 3rd preview
        val task = previewTask(
            title = "Submit expense report for recent trip to client office",
            isCompleted = false,
            dueDateText = null,
            recipients = listOf(
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
            ),
        )
        TaskCard(
            model = task,
            onClick = { _, _ -> },
            onStatusChanged = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Shows an incomplete task that has changeStatusAllowed set to false, so the card's status
     * control can be checked in its disallowed state.
     */
    internal val `lambda$_1167794212`: @Composable () -> Unit = { // 4th preview
        val task = previewTask(
            title = "Task with no permission to change status",
            isCompleted = false,
            dueDateText = "Tomorrow",
            changeStatusAllowed = false,
            recipients = listOf(
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
            ),
        )
        TaskCard(
            model = task,
            onClick = { _, _ -> },
            onStatusChanged = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Combines a completed task, changeStatusAllowed set to false and isReadOnly set to true, to
     * show how the card looks when both restrictions apply together.
     */
    internal val `lambda$_115068777`: @Composable () -> Unit = { // 5th preview
        val task = previewTask(
            title = "Completed task with no permission to change status",
            isCompleted = true,
            dueDateText = "Tomorrow",
            changeStatusAllowed = false,
            recipients = listOf(
                TaskRecipient(
                    iconUrl = "image_url",
                    isGroup = false,
                ),
            ),
            isReadOnly = true,
        )
        TaskCard(
            model = task,
            onClick = { _, _ -> },
            onStatusChanged = {},
            modifier = Modifier.padding(16.dp),
        )
    }
}

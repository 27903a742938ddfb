/*
 * Renders one task as a rounded card with two rows: a title row with a round checkbox, an optional
 * translation icon, a one-line title and an optional more button, and a metadata row with due
 * date, comment count and assignee avatars. TaskCard reads everything from a TaskListItemUiModel
 * and holds no state beyond a remembered avatar list. Taps leave only through callbacks that carry
 * the task's eid, so the caller owns every status change. A task that is overdue and not completed
 * switches the card border, calendar icon and due text to error colours.
 */
package com.vallelix.feature.task2.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallelix.composable.avatar.AvatarStack
import com.vallelix.composable.avatar.AvatarStackConfig
import com.vallelix.composable.avatar.AvatarStackItem
import com.vallelix.composable.avatar.AvatarStackOverflow
import com.vallelix.feature.task2.list.animation.taskCheckboxAnimation
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Serves as both the checkbox's diameter and part of the metadata row's start indent, so changing
 * it moves both.
 */
private val CHECKBOX_SIZE = 20.dp

/**
 * Passed to AvatarStackConfig as the diameter of each recipient avatar in the metadata row.
 */
private val AVATAR_SIZE = 24.dp

/**
 * onCheckboxClick receives the eid and the requested new completed state, never the current one.
 * onDisabledCheckboxClick fires instead when the task's status may not be changed. onMoreClick and
 * onClick also receive the eid.
 */
@Composable
internal fun TaskCard(
    modifier: Modifier = Modifier,
    task: TaskListItemUiModel,
    onCheckboxClick: (String, Boolean) -> Unit,
    onDisabledCheckboxClick: () -> Unit = {},
    onMoreClick: (String) -> Unit = {},
    onClick: (String) -> Unit = {},
) {
    val fgErrorPrimary = VallelixTheme.colorScheme.fgErrorPrimary
    val textErrorPrimary = VallelixTheme.colorScheme.textErrorPrimary
    // The red border marks overdue work only while it is still open; completing an overdue task
    // returns it to the normal border.
    val borderColor = if (task.isOverdueAndNotCompleted) {
        fgErrorPrimary
    } else {
        VallelixTheme.colorScheme.borderSecondary
    }

    // Clip comes before clickable so the ripple stays inside the rounded corners. Padding comes
    // last, so the border and the click area cover the whole card, padding included.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd))
            .clickable { onClick(task.eid) }
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(VallelixTheme.radius.radiusMd))
            .padding(VallelixTheme.spacing.spacingMd),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title Row (Checkbox, Title, More Icon)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox stays clickable even when not enabled, since enabled only changes its
            // colours. The branch here decides the outcome: an allowed tap on a completed task
            // sends (eid, false), and a disallowed tap goes to onDisabledCheckboxClick.
            TaskCheckbox(
                checked = task.isCompleted,
                enabled = task.isAllowedToChangeStatus,
                onClick = {
                    if (task.isAllowedToChangeStatus) {
                        onCheckboxClick(task.eid, !task.isCompleted)
                    } else {
                        onDisabledCheckboxClick()
                    }
                },
            )

            // Together with CHECKBOX_SIZE, this width sets the metadata row's indent, which lines
            // the metadata up under the title.
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXl))

            // When shown, the icon adds 16dp plus spacingXxs before the title, so the title then
            // starts to the right of the metadata column.
            if (task.isTranslationActive) {
                Icon(
                    modifier = Modifier
                        .padding(end = VallelixTheme.spacing.spacingXxs)
                        .size(16.dp),
                    painter = painterResource(R.drawable.ic_translate),
                    contentDescription = null,
                    tint = VallelixTheme.colorScheme.fgQuarterary,
                )
            }
            // weight(1f) gives the title all the width left over, which pushes the more button to
            // the end edge. Long titles are cut to one ellipsized line, and completed tasks get a
            // strike-through.
            Text(
                modifier = Modifier.weight(1f),
                text = task.title,
                style = VallelixTheme.typography.textSmMedium,
                color = VallelixTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                textDecoration = if (task.isCompleted) TextDecoration.LineThrough else null,
                softWrap = true,
                maxLines = 1,
            )
            // With showMoreIcon false, the title's weight stretches it to the card's end edge.
            if (task.showMoreIcon) {
                IconButton(
                    modifier = Modifier.size(32.dp),
                    onClick = { onMoreClick(task.eid) },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_more),
                        contentDescription = null,
                    )
                }
            }
        }

        // Metadata Row (Due Date, Comment Count, Avatar Stack)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = CHECKBOX_SIZE + VallelixTheme.spacing.spacingXl),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null dueDateText shows the localized no-due-date string, so this row never shows
            // an empty label.
            val dueDateText = task.dueDateText ?: stringResource(R.string.NO_DUE_DATE)
            // The pair is split into icon and text colours. Overdue uses two different error
            // colours, while every other case uses textTertiary for both.
            val (dueIconColor, dueTextColor) = if (task.isOverdueAndNotCompleted) {
                fgErrorPrimary to textErrorPrimary
            } else {
                VallelixTheme.colorScheme.textTertiary to VallelixTheme.colorScheme.textTertiary
            }

            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_calendar),
                contentDescription = null,
                tint = dueIconColor,
            )
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))
            Text(
                text = dueDateText,
                color = dueTextColor,
                style = VallelixTheme.typography.textXsRegular,
            )

            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_comment),
                contentDescription = null,
                tint = VallelixTheme.colorScheme.textTertiary,
            )
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXxs))
            // The count is shown as plain digits, so zero comments still shows "0".
            Text(
                text = task.numComments.toString(),
                color = VallelixTheme.colorScheme.textTertiary,
                style = VallelixTheme.typography.textXsRegular,
            )

            // This weighted spacer takes the free width, which keeps the avatar stack at the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Keyed on recipients, so the list of AvatarStackItem values is rebuilt only when the
            // recipients list changes, not on every recomposition.
            val avatars = remember(task.recipients) {
                task.recipients.map { AvatarStackItem(it.thumbnailUrl, it.isDeleted) }
            }
            // The overflow label appears only when assigneeCountText is non-null; otherwise the
            // stack shows just the mapped avatars.
            AvatarStack(
                items = avatars,
                config = AvatarStackConfig(avatarSize = AVATAR_SIZE),
                overflow = task.assigneeCountText?.let {
                    AvatarStackOverflow(
                        text = it,
                        textColor = VallelixTheme.colorScheme.fgQuarterary,
                    )
                },
            )
        }
    }
}

/**
 * Draws a circular check control whose look depends on two flags. A disabled box gets the disabled
 * border whether or not it is checked. An enabled, checked box gets the success colour, and an
 * enabled, unchecked box gets the tertiary button colour. The check mark is drawn only when
 * checked, in the success colour when enabled and the disabled colour otherwise. Clicks always
 * reach onClick, because enabled is not passed to clickable. taskCheckboxAnimation receives
 * checked and sits between size and clip. Clip comes before clickable, so the touch ripple stays
 * circular.
 */
@Composable
private fun TaskCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val borderColor = when {
        !enabled -> VallelixTheme.colorScheme.borderDisabled
        checked -> VallelixTheme.colorScheme.fgSuccessPrimary
        else -> VallelixTheme.colorScheme.buttonTertiaryFg
    }
    val checkColor = if (enabled) {
        VallelixTheme.colorScheme.fgSuccessPrimary
    } else {
        VallelixTheme.colorScheme.borderDisabled
    }

    Box(
        modifier = modifier
            .size(CHECKBOX_SIZE)
            .taskCheckboxAnimation(checked)
            .clip(CircleShape)
            .border(width = 2.dp, color = borderColor, shape = CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) {
            Icon(
                modifier = Modifier.size(12.dp),
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                tint = checkColor,
            )
        }
    }
}

/**
 * Sample model with only the required callback set, so taps on the checkbox do nothing.
 */
@Composable
@ThemePreview
private fun TaskCardPreview() {
    VallelixPreviewTheme {
        TaskCard(
            task = DUMMY_TASK_LIST_ITEM_UIMODEL,
            onCheckboxClick = { _, _ -> },
        )
    }
}

/**
 * Shows the error-coloured border and due-date styling.
 */
@Composable
@ThemePreview
private fun TaskCardPreviewOverDue() {
    VallelixPreviewTheme {
        TaskCard(
            task = DUMMY_OVERDUE_TASK_LIST_ITEM_UIMODEL,
            onCheckboxClick = { _, _ -> },
        )
    }
}

/**
 * Shows the fallback due-date string.
 */
@Composable
@ThemePreview
private fun TaskCardPreviewNoDueDate() {
    VallelixPreviewTheme {
        TaskCard(
            task = DUMMY_TASK_LIST_ITEM_UIMODEL_NO_DUE_DATE,
            onCheckboxClick = { _, _ -> },
        )
    }
}

/**
 * Shows the disabled checkbox colours on an unchecked task.
 */
@Composable
@ThemePreview
private fun TaskCardPreviewDisabled() {
    VallelixPreviewTheme {
        TaskCard(
            task = DUMMY_DISABLED_TASK_LIST_ITEM_UIMODEL,
            onCheckboxClick = { _, _ -> },
        )
    }
}

/**
 * Shows the disabled colours on a checked task, check mark included.
 */
@Composable
@ThemePreview
private fun TaskCardPreviewDisabledCompleted() {
    VallelixPreviewTheme {
        TaskCard(
            task = DUMMY_DISABLED_COMPLETED_TASK_LIST_ITEM_UIMODEL,
            onCheckboxClick = { _, _ -> },
        )
    }
}

/*
 * Renders one task as a rounded, clickable card: a circular status toggle on the left, then a
 * column with the title and an optional overflow button, above a footer with due date, comment
 * count and an overlapping stack of assignee avatars. TaskCard reads everything from a
 * TaskUiModel.TaskItemUiModel and keeps no state of its own. It reports taps only through
 * callbacks keyed by the task's eid, so the caller must supply an updated model before the
 * checkmark or strikethrough changes. TaskCheckbox and TaskCardAvatarStack are private pieces used
 * by TaskCard, and the two previews feed it sample models.
 */
package com.vallelix.feature.task2.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.feature.tasks.data.TaskUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * Diameter of the status circle; the check icon inside is a fixed 12.dp, so changing this changes
 * the margin around the check.
 */
private val CHECKBOX_SIZE_DP = 20.dp
/**
 * Shared by every avatar and by the count bubble, so all circles in the stack have equal size and
 * overlap evenly.
 */
private val AVATAR_SIZE_DP = 24.dp

/**
 * Whole-card taps go to onClick, the overflow button to onMoreClick, and the circle to
 * onCheckboxClick; the latter two default to doing nothing, so callers may omit them.
 */
@Composable
fun TaskCard(
    modifier: Modifier = Modifier,
    task: TaskUiModel.TaskItemUiModel,
    onCheckboxClick: (taskEid: String, isCompleted: Boolean) -> Unit,
    onMoreClick: (taskEid: String) -> Unit = {},
    onClick: (taskEid: String) -> Unit = {}
) {
    // Clip comes before clickable so the press ripple stays inside the rounded corners, and
    // padding comes last so content sits inside the border rather than under it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd))
            .clickable { onClick(task.eid) }
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .border(1.dp, VallelixTheme.colorScheme.borderSecondary, RoundedCornerShape(VallelixTheme.radius.radiusMd))
            .padding(VallelixTheme.spacing.spacingLg),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Checkbox
        TaskCheckbox(
            checked = task.isCompleted,
            allowedToChangeStatus = task.isAllowedToChangeStatus,
            onClick = {
                if (task.isAllowedToChangeStatus) {
                    // Reports the status being requested, not the current one: a task with
                    // isCompleted = false calls back with (eid, true). The card does not flip
                    // anything itself, and TaskCheckbox already attaches no click handler when the
                    // status is locked.
                    onCheckboxClick(task.eid, !task.isCompleted)
                }
            }
        )

        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXl))

        // Content area
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Held to one ellipsized line; weight(1f) gives the title only the width left
                // after the overflow button, so a long title cannot push the button out of the
                // row.
                Text(
                    text = task.title,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    color = VallelixTheme.colorScheme.textPrimary,
                    textDecoration = if (task.isCompleted) TextDecoration.LineThrough else null,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 1,
                    style = VallelixTheme.typography.textMdMedium
                )

                // Without this button the title takes the full row width.
                if (task.showMoreIcon) {
                    IconButton(onClick = { onMoreClick(task.eid) }, modifier = Modifier.size(32.dp)) {
                        Icon(
                            painter = painterResource(R.drawable.ic_more_vertical),
                            contentDescription = null
                        )
                    }
                }
            }

            // Bottom row: due date, comments, avatar
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Due date
                task.dueDateText?.let { dueDate ->
                    Icon(
                        painter = painterResource(R.drawable.ic_calendar),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = VallelixTheme.colorScheme.textTertiary
                    )
                    // Gap between the calendar icon and the date text.
                    Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))
                    // The date turns to the error colour only when isOverdue is set; otherwise it
                    // matches the other footer text.
                    Text(
                        text = dueDate,
                        color = if (task.isOverdue)
                            VallelixTheme.colorScheme.utilityError500 else VallelixTheme.colorScheme.textTertiary,
                        style = VallelixTheme.typography.textXsRegular
                    )
                }

                // Comments
                if (task.numComments > 0) {
                    // The leading gap is added only after a due date, so when no date is shown the
                    // comment icon starts flush at the left edge.
                    if (task.dueDateText != null) {
                        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_comment),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = VallelixTheme.colorScheme.textTertiary
                    )
                    // A smaller gap than the date's, keeping the icon and count visually paired.
                    Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXxs))
                    Text(
                        text = task.numComments.toString(),
                        color = VallelixTheme.colorScheme.textTertiary,
                        style = VallelixTheme.typography.textXsRegular
                    )
                }

                // Takes all leftover width so the avatar stack always ends up at the right edge,
                // whether or not a date or comment count is shown.
                Spacer(modifier = Modifier.weight(1f))

                // Assignee Avatars
                TaskCardAvatarStack(
                    firstAvatarUrl = task.firstAvatarUrl,
                    secondAvatarUrl = task.secondAvatarUrl,
                    thirdAvatarUrl = task.thirdAvatarUrl,
                    assigneeCountText = task.assigneeCountText
                )
            }
        }
    }
}

/**
 * A green border and check mean completed; otherwise the border uses the tertiary button colour.
 * When the status may not change, the circle gets no click handling of its own, so a tap there is
 * left to the enclosing card.
 */
@Composable
private fun TaskCheckbox(checked: Boolean, allowedToChangeStatus: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val borderColor = if (checked) {
        VallelixTheme.colorScheme.fgSuccessPrimary
    } else {
        VallelixTheme.colorScheme.buttonTertiaryFg
    }

    // Clip runs before clickable so the ripple is circular, matching the border.
    Box(
        modifier = modifier
            .size(CHECKBOX_SIZE_DP)
            .clip(CircleShape)
            .border(
                2.dp,
                borderColor,
                CircleShape
            )
            .then(
                if (allowedToChangeStatus) {
                    Modifier.clickable { onClick() }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only a completed task shows the check mark; an open one is an empty ring.
        if (checked) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = VallelixTheme.colorScheme.fgSuccessPrimary
            )
        }
    }
}
/**
 * Draws up to three avatars plus an optional count bubble, overlapping right to left, and draws
 * nothing at all when both are absent.
 */
@Composable
private fun TaskCardAvatarStack(
    firstAvatarUrl: String?,
    secondAvatarUrl: String?,
    thirdAvatarUrl: String?,
    assigneeCountText: String?,
    modifier: Modifier = Modifier
) {
    // Keeps the non-null URLs in order: with first = null, second = "a" and third = "b", the list
    // is ["a", "b"]. Empty strings are not null, so they still produce an avatar.
    val avatarModifiers = listOfNotNull(firstAvatarUrl, secondAvatarUrl, thirdAvatarUrl)
    // Bailing out here keeps an empty Row from taking space when there are no assignees.
    if (avatarModifiers.isEmpty() && assigneeCountText.isNullOrEmpty()) return
    // Negative spacing makes the avatars overlap
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(-VallelixTheme.spacing.spacingXs, Alignment.End),
        verticalAlignment = Alignment.Top
    ) {
        // Each avatar gets a higher zIndex than the one before it, so with the negative spacing
        // every avatar is drawn on top of its left neighbour.
        avatarModifiers.forEachIndexed { index, imageUrl ->
            Avatar(
                modifier = Modifier.zIndex(index.toFloat()),
                imageUrl = imageUrl,
                false,
                configuration = AvatarDefaults.config(AVATAR_SIZE_DP)
            )
        }
        // The count bubble's zIndex equals the number of avatars, e.g. 2 after two avatars, so it
        // sits above all of them at the right end.
        if (!assigneeCountText.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .zIndex(avatarModifiers.size.toFloat())
                    .size(AVATAR_SIZE_DP)
                    .clip(CircleShape)
                    .background(VallelixTheme.colorScheme.avatarBg)
                    .padding(2.dp),
                contentAlignment = Alignment.Center
            ) {
                // Shows the caller's text as given, such as "+5"; this function does not compute
                // the count.
                Text(
                    text = assigneeCountText,
                    color = VallelixTheme.colorScheme.fgQuarterary,
                    style = VallelixTheme.typography.textXsSemibold
                )
            }
        }
    }
}

/**
 * An overdue, open task with two empty-string avatar URLs (both still drawn), a "+1" bubble and
 * two comments, so every footer element appears.
 */
@Composable
@ThemePreview
private fun TaskCardPreview() {
    VallelixPreviewTheme {
        TaskCard(
            task = TaskUiModel.TaskItemUiModel(
                eid = "123",
                title = "View monthly reports Dec 2024",
                isCompleted = false,
                isOverdue = true,
                isAllowedToChangeStatus = true,
                assigneeCountText = "+1",
                dueDateText = "09 Sept",
                firstAvatarUrl = "",
                secondAvatarUrl = "",
                numComments = 2
            ),
            onCheckboxClick = { _, _ -> },
            onMoreClick = {},
            onClick = {}
        )
    }
}

/**
 * Despite its name, this model has isOverdue = false, so the date uses the normal tertiary colour;
 * with no avatar URLs, only the "+5" bubble appears in the stack.
 */
@Composable
@ThemePreview
private fun TaskCardPreviewOverDue() {
    VallelixPreviewTheme {
        TaskCard(
            task = TaskUiModel.TaskItemUiModel(
                eid = "123",
                title = "View monthly reports Dec 2024",
                isCompleted = false,
                isOverdue = false,
                assigneeCountText = "+5",
                isAllowedToChangeStatus = true,
                dueDateText = "09 Sept",
                numComments = 2
            ),
            onCheckboxClick = { _, _ -> },
            onMoreClick = {},
            onClick = {}
        )
    }
}

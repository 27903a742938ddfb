/*
 * Renders an event tile's audience summary: a row of count texts separated by a middle-dot string,
 * with an optional avatar stack below it. EventAudience builds the text list from the event's
 * three nullable count strings. It makes the whole column clickable and hands the event back to
 * the caller. AudienceAvatars turns the event's User audience entries into avatar items and uses
 * its first Counter entry as the overflow label.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.avatar.AvatarStack
import com.vallelix.composable.avatar.AvatarStackConfig
import com.vallelix.composable.avatar.AvatarStackItem
import com.vallelix.composable.avatar.AvatarStackOverflow
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AudienceItem
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Suppress("LongMethod")
@Composable
fun EventAudience(
    modifier: Modifier,
    event: EventTileUiModel,
    showAvatars: Boolean = false,
    onClick: (EventTileUiModel) -> Unit = {}
) {
    // The list is keyed on the three count texts, so it is rebuilt only when one of them changes.
    // Null counts are dropped. For example, attending and invited set with maybe null gives two
    // texts and one separator.
    val textList by remember(
        event.attendingCountText,
        event.maybeCountText,
        event.invitedCountText
    ) {
        mutableStateOf(
            listOf(
                event.attendingCountText,
                event.maybeCountText,
                event.invitedCountText
            ).filterNotNull()
        )
    }
    // A click anywhere in the column, avatars included, passes the whole event model to onClick
    // and shows no ripple.
    Column(
        modifier = modifier.clickableNoRipple(onClick = {
            onClick(event)
        }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            verticalAlignment = Alignment.Top
        ) {
            textList.forEachIndexed { index, text ->
                Text(
                    text = text,
                    color = VallelixTheme.colorScheme.textTertiary,
                    style = VallelixTheme.typography.textXsMedium
                )
                // A dot goes only between items. With three texts, indices 0 and 1 are followed by
                // a dot and index 2 is not. One text gets no dot, and an empty list leaves the row
                // empty.
                if (index < textList.size - 1) {
                    Text(
                        text = stringResource(id = R.string.unicode_middle_dot),
                        color = VallelixTheme.colorScheme.textTertiary,
                        style = VallelixTheme.typography.textXsMedium
                    )
                }
            }
        }
        // Avatars are off unless the caller asks for them. The spacer is added only together with
        // the stack.
        if (showAvatars) {
            Spacer(
                modifier = Modifier
                    .height(VallelixTheme.spacing.spacingMd)
            )
            AudienceAvatars(event)
        }
    }
}

@Composable
private fun AudienceAvatars(model: EventTileUiModel) {
    val items = remember(model.audience) {
        // Counter entries never become avatars. Deleted and anonymized users are both marked as
        // deleted.
        model.audience.filterIsInstance<AudienceItem.User>().map {
            AvatarStackItem(
                avatarUrl = it.avatar,
                isDeleted = it.userState == UserModel.UserState.DELETED || it.userState == UserModel.UserState.ANONYMIZED,
                showBorder = true
            )
        }
    }
    // Only the first Counter is used, and any further ones are ignored.
    val counter = remember(model.audience) {
        model.audience.filterIsInstance<AudienceItem.Counter>().firstOrNull()
    }
    // This is resolved outside remember because stringResource is composable and cannot run in the
    // non-composable remember block.
    val overflowExtraCountText = counter?.let {
        stringResource(id = R.string.EVENT_AVATAR_LIST_EXTRA_COUNT, it.count)
    }

    AvatarStack(
        modifier = Modifier.fillMaxWidth(),
        items = items,
        config = AvatarStackConfig(
            avatarSize = UiSize.eventAudienceAvatarSize
        ),
        overflow = overflowExtraCountText?.let {
            AvatarStackOverflow(
                text = it,
                textColor = VallelixTheme.colorScheme.textSecondary
            )
        }
    )
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
    }
}

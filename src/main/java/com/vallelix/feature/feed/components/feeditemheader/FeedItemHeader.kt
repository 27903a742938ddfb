/*
 * Draws the header of a feed item: the author's avatar, then a column with the author name, a
 * timestamp line and an optional recipient line, then an optional lock icon and options button.
 * FeedItemHeader accepts any model that provides author, avatar, timestamp, restriction and
 * user-author data, and passes author taps, recipient taps and menu actions to the caller's
 * callbacks. The private Timestamp and Recipients helpers check at runtime whether the model also
 * provides read time or a recipient title. The recipient and menu paths cast the model to Message,
 * so models that reach them must be Messages.
 */
package com.vallelix.feature.feed.components.feeditemheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.composable.AuthorName
import com.vallelix.composable.MoreCount
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.button.MoreOptionsButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAuthorPronoun
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasReadTime
import com.vallelix.ui.models.HasRecipientTitle
import com.vallelix.ui.models.HasTimestamp
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Restrictable
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun <T> FeedItemHeader(
    modifier: Modifier,
    model: T,
    values: PaddingValues = FeedItemHeaderDefaults.contentPadding(),
    config: FeedItemHeaderConfig = FeedItemHeaderDefaults.config(),
    onAuthorClick: (authorId: String) -> Unit = {},
    onMessageClick: (message: Message) -> Unit = {},
    onMenuClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) where T : HasAuthor, T : HasAuthorPronoun, T : HasAvatar, T : HasTimestamp, T : Restrictable, T : HasUserAuthor {
    Row(
        modifier = modifier.padding(values),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.Top,
    ) {
        // The tap only reaches onAuthorClick when authorEid is non-null; with a null id, tapping
        // the avatar does nothing.
        Avatar(
            imageUrl = model.authorAvatar,
            userState = model.authorUserState,
            onClick = { model.authorEid?.let(onAuthorClick) },
            config = AvatarDefaults.config(
                size = UiSize.feedAvatarSize
            )
        )

        // weight(1f) gives the text column all the width that the avatar and menu leave, which
        // keeps the menu at the trailing edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AuthorName(
                model = model,
                multiline = config.isShowFullAuthorName,
                onClick = onAuthorClick
            )

            Timestamp(
                timestamp = model
            )

            // The recipient line appears only for models that also implement HasRecipientTitle.
            // Its tap casts the model to Message, so any other HasRecipientTitle model throws
            // ClassCastException when tapped.
            if (model is HasRecipientTitle) {
                Recipients(
                    title = model,
                    onClick = { onMessageClick(model as Message) }
                )
            }
        }

        // config.isShowMenu controls both the lock icon and the options button, so hiding the menu
        // hides the lock state too.
        if (config.isShowMenu) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (model.restrictionState.isLocked) {
                    Icon(
                        painter = painterResource(R.drawable.ic_lock_locked),
                        contentDescription = "Locked",
                        modifier = Modifier.size(16.dp),
                        tint = VallelixTheme.colorScheme.fgQuarterary,
                    )
                }
                // This cast runs during composition whenever isShowMenu is true, so a model that
                // is not a Message throws here.
                MoreOptionsButton(
                    modifier = Modifier.size(24.dp),
                    model = model as Message,
                    onActionClick = onMenuClick
                )
            }
        }
    }
}

/**
 * Shows the display timestamp, optionally followed by the read time and an edited marker, as one
 * line of text.
 */
@Composable
private fun <T : HasTimestamp> Timestamp(timestamp: T) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val resources = LocalResources.current
        // A model that does not implement HasReadTime yields null here, so the read-time segment
        // is skipped.
        val time = (timestamp as? HasReadTime)?.readTime
        val timeStampDisplay = timestamp.timeStampDisplay
        val edited = timestamp.isEdited

        // The text is rebuilt only when the display time, edited flag or read time changes. For
        // example, with "2h", a read time "3 min" and edited set, the text is "2h", separator, "3
        // min", separator, then the EDITED string. The separator is the middle-dot resource with a
        // space on each side.
        val text = remember(timeStampDisplay, edited, time) {
            buildString {
                append(timeStampDisplay)
                val separator = " " + resources.getString(R.string.unicode_middle_dot) + " "
                time?.let {
                    append(separator)
                    append(it)
                }
                // This reads timestamp.isEdited directly rather than the captured value, but both
                // come from the same property, which is also a remember key.
                if (timestamp.isEdited) {
                    append(separator)
                    append(resources.getString(R.string.EDITED))
                }
            }
        }

        Text(
            text = text,
            color = VallelixTheme.colorScheme.textQuarterary,
            style = VallelixTheme.typography.textXsRegular,
        )
    }
}

/**
 * Draws the "to recipient" label, a chevron, the first recipient's name, and a count of any
 * further recipients.
 */
@Composable
private fun Recipients(
    title: HasRecipientTitle,
    onClick: () -> Unit
) {
    // With no recipient name the function returns early and draws nothing, not even the label.
    val recipientName = title.recipientName ?: return

    Row(
        modifier = Modifier.clickableNoRipple(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.LABEL_TO_RECIPIENT),
            color = VallelixTheme.colorScheme.textTertiary,
            style = VallelixTheme.typography.textXsMedium,
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_redesign),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = VallelixTheme.colorScheme.fgQuarterary,
        )

        // Ellipsis with one line keeps a long name from wrapping and pushing down the rest of the
        // header.
        Text(
            text = recipientName,
            color = VallelixTheme.colorScheme.textTertiary,
            style = VallelixTheme.typography.textXsMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The extra-recipients count appears only when moreRecipientsCount is non-null, and it
        // uses the same onClick as the row.
        title.moreRecipientsCount?.let {
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))
            MoreCount(
                count = it,
                onClick = onClick
            )
        }
    }
}

/**
 * The preview uses the default padding and config, and its callbacks do nothing.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        FeedItemHeader(
            modifier = Modifier,
            model = MockPost.post_1,
        )
    }
}

/*
 * Draws the shared frame for a pinned item: a rounded, bordered card that stacks a pinned header,
 * the feed item header, a body supplied by the caller, and a read-full-post button. The model must
 * meet every pinner, author, avatar, timestamp and restriction interface, so that both headers can
 * read from it. A tap on the card or on the button sends the model to onPinnerClick. Author,
 * message and menu events from the feed header go straight to the caller.
 */
package com.vallelix.feature.feed.pinned

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAuthorPronoun
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasPinner
import com.vallelix.ui.models.HasTimestamp
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Restrictable

/**
 * Every callback defaults to a no-op, so callers pass only the events they handle.
 */
@Composable
internal fun <T> PinnedItemContainer(
    modifier: Modifier,
    model: T,
    pinnedItemBody: @Composable (Modifier) -> Unit,
    onPinnerClick: (T) -> Unit = {},
    onEidClick: (String) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) where T : HasPinner, T : HasAuthor, T : HasAuthorPronoun, T : HasAvatar, T : HasTimestamp, T : Restrictable, T : HasUserAuthor {

    // Background and border use the same rounded shape, and clip comes after them so children are
    // drawn inside those corners.
    Column(
        modifier = modifier
            .background(
                color = VallelixTheme.colorScheme.bgPrimaryAlt,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
            )
            .border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.borderSecondary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
            )
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd))
            .clickableNoRipple {
                onPinnerClick(model)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PinnedItemHeader(
            modifier = Modifier.fillMaxWidth(),
            model = model,
        )
        FeedItemHeader(
            modifier = Modifier.fillMaxWidth(),
            model = model,
            onAuthorClick = onEidClick,
            onMessageClick = onMessageClick,
            onMenuClick = onActionClick,
        )
        // weight(1f) gives the body all the height left over after the headers, the button and the
        // spacers, so the body grows or shrinks with the card height the caller sets.
        pinnedItemBody(Modifier.fillMaxWidth().weight(1f))
        Spacer(Modifier.height(VallelixTheme.spacing.spacingSm))
        // This button fires the same callback as a tap on the card, so both report the same model.
        ReadFullPostButton {
            onPinnerClick(model)
        }
        Spacer(Modifier.height(VallelixTheme.spacing.spacingMd))
    }
}

/*
 * Renders a poll as one feed card, stacked top to bottom: an optional pinned header and bubble,
 * the author header, title and optional body, a translate button, the answers, a vote count,
 * animated interactions and the reaction, comment and share buttons. PollFeedItem holds no state
 * of its own. It reads everything from the PollTileUiModel and turns each child's click into a
 * call on one of its callbacks, adding the poll so the caller knows which item was hit. VotesCount
 * and PollInteractions are private pieces of that card.
 */
package com.vallelix.feature.feed.components.poll

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import com.vallelix.composable.Body
import com.vallelix.composable.FeedInteractions
import com.vallelix.composable.button.FeedButtons
import com.vallelix.composable.button.TranslateButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.components.bubble.FeedBubble
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderConfig
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderDefaults
import com.vallelix.feature.feed.pinned.PinnedItemHeader
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.ui.UiLogicHelpers
import nl.vallelix.libema.R

/**
 * The suppression covers the literal 3 used below as the collapsed body's line limit. Every
 * callback defaults to doing nothing, so callers only wire up the events they handle.
 */
@Suppress("MagicNumber")
@Composable
fun PollFeedItem(
    modifier: Modifier,
    poll: PollTileUiModel,
    config: FeedItemHeaderConfig = FeedItemHeaderDefaults.config(),
    isBodyLimited: Boolean = false,
    onPollClick: (PollTileUiModel) -> Unit = {},
    onReactionClick: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onLikeClick: (PollTileUiModel) -> Unit = {},
    onCommentClick: (PollTileUiModel) -> Unit = {},
    onShareClick: (PollTileUiModel) -> Unit = {},
    onAnswerSelected: (PollTileUiModel, PollAnswerUiModel) -> Unit = { _, _ -> },
    onMenuActionSelected: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslateClick: (PollTileUiModel) -> Unit = {},
    onUrlClick: (url: String) -> Unit = {},
    onHashtagClick: (hashtag: String) -> Unit = {},
    onMessageClick: (message: Message) -> Unit = {}
) {
    // A tap anywhere on the card that no child handles fires onPollClick, with no ripple.
    Column(
        modifier = modifier
            .background(color = VallelixTheme.colorScheme.bgPrimaryAlt)
            .clickableNoRipple { onPollClick(poll) }
    ) {
        // The pinned header is drawn only when the model carries pin text.
        if (poll.pinInfoAnnotatedString != null) {
            PinnedItemHeader(
                modifier = Modifier.fillMaxWidth(),
                model = poll
            )
        }

        poll.bubble?.let { bubble ->
            FeedBubble(bubble)
        }

        // The menu and message callbacks are passed through unchanged, because they already
        // receive their own ActionData or Message rather than the poll.
        FeedItemHeader(
            modifier = Modifier.fillMaxWidth(),
            model = poll,
            config = config,
            onMessageClick = onMessageClick,
            onMenuClick = onMenuActionSelected
        )

        // Title and body share one padded column so a single translationIndicator covers both. The
        // answers below get the same modifier separately.
        Column(
            modifier = Modifier
                .padding(horizontal = VallelixTheme.spacing.spacingLg)
                .translationIndicator(poll)
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = poll.title,
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textLgSemibold
            )
            // The spacer sits inside the check, so a blank body leaves no extra gap under the
            // title.
            if (poll.body.displayText.isNotBlank()) {
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))
                // With isBodyLimited the body is capped at 3 lines. Otherwise Int.MAX_VALUE lets
                // it run to full length. Tapping the body calls onPollClick, the same as tapping
                // the card.
                Body(
                    modifier = Modifier.fillMaxWidth(),
                    model = poll,
                    maxLines = if (isBodyLimited) 3 else Int.MAX_VALUE,
                    isBodyLimited,
                    onUrlClick = onUrlClick,
                    onBodyClick = { onPollClick(poll) }
                )
            }
        }

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

        TranslateButton(
            modifier = Modifier.padding(horizontal = VallelixTheme.spacing.spacingLg),
            model = poll,
            onClick = { onTranslateClick(poll) }
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))

        // shouldShowVotes is passed on as voted, and each answer tap is reported together with the
        // poll it belongs to.
        PollAnswers(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg)
                .translationIndicator(poll),
            answers = poll.answers,
            voted = poll.shouldShowVotes,
            onAnswerClick = { onAnswerSelected(poll, it) }
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

        VotesCount(poll)

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))

        // The interaction row animates in and out instead of jumping when the helper's result
        // changes between recompositions.
        AnimatedVisibility(visible = UiLogicHelpers.shouldShowFeedInteractions(poll)) {
            PollInteractions(
                model = poll,
                onLikeClick = { onLikeClick(poll) },
                onCommentClick = { onCommentClick(poll) }
            )
        }

        // FeedButtons reports only the reaction type and its selected flag, and this lambda adds
        // the poll as the Reactable. onCommentClick is shared with the interaction row above, so
        // both paths reach the same handler.
        FeedButtons(
            modifier = Modifier.fillMaxWidth(),
            model = poll,
            onReactionClick = { reactionType, isSelected -> onReactionClick(poll, reactionType, isSelected) },
            onCommentClick = { onCommentClick(poll) },
            onShareClick = { onShareClick(poll) }
        )
    }
}

/**
 * Shows the vote total next to a poll icon, taking the count from the interactions' extraInfo.
 */
@Composable
private fun VotesCount(model: PollTileUiModel) {
    Row(
        modifier = Modifier.padding(horizontal = VallelixTheme.spacing.spacingLg),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_poll_votes),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.utilityGray400
        )

        // A null count falls back to 0 when choosing the plural form, and the format argument
        // falls back to the text "0", so missing data reads as zero votes. With extraInfo 5, both
        // the plural choice and the shown number are 5.
        val votesCount = model.interactions.extraInfo ?: 0
        Text(
            text = pluralStringResource(R.plurals.NUMBER_OF_VOTES, votesCount, model.interactions.extraInfo ?: "0"),
            color = VallelixTheme.colorScheme.textTertiary,
            style = VallelixTheme.typography.textXsMedium
        )
    }
}

/**
 * A thin wrapper that stretches the shared FeedInteractions row to full width for a poll.
 */
@Composable
private fun PollInteractions(model: PollTileUiModel, onLikeClick: () -> Unit = {}, onCommentClick: () -> Unit = {}) {
    FeedInteractions(
        modifier = Modifier.fillMaxWidth(),
        model = model,
        onLikeClick = onLikeClick,
        onCommentClick = onCommentClick
    )
}

/**
 * A theme preview that passes the default header config explicitly and leaves every callback as a
 * no-op.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        PollFeedItem(
            modifier = Modifier,
            poll = aPollTileUiModel(),
            config = FeedItemHeaderDefaults.config()
        )
    }
}

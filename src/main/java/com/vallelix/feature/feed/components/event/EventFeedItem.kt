/*
 * Renders one event post as a feed tile, stacking an optional bubble, the header, an optional
 * cover image, an optional location row, the title, body and schedule, RSVP buttons, the audience,
 * an animated interaction summary and the reaction, comment and share buttons. EventFeedItem holds
 * no state of its own and sends user actions out through its callback parameters, several of which
 * are wrapped so they carry this tile's event. The private helpers only group layout and pass the
 * same callbacks on, and the preview shows the tile at phone and tablet widths.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelix.composable.Body
import com.vallelix.composable.CoverImage
import com.vallelix.composable.FeedInteractions
import com.vallelix.composable.button.FeedButtons
import com.vallelix.composable.button.TranslateButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.components.bubble.FeedBubble
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderConfig
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderDefaults
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.ui.UiLogicHelpers

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number

@Composable
fun EventFeedItem(
    modifier: Modifier,
    event: EventTileUiModel,
    config: FeedItemHeaderConfig = FeedItemHeaderDefaults.config(),
    onClick: (EventTileUiModel) -> Unit = {},
    onReactionClick: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onCommentClick: (EventTileUiModel) -> Unit = {},
    onReactionsClick: (EventTileUiModel) -> Unit = {},
    onShareClick: (EventTileUiModel) -> Unit = {},
    onOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslateClick: (EventTileUiModel) -> Unit = {},
    onRsvpClick: (EventTileUiModel, HasEventModel.EventResponse) -> Unit = { _, _ -> },
    onRsvpDetailsClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
) {
    // Taps on the column call onClick with this event, with no ripple; the same onClick is also
    // handed to the body and the audience row.
    Column(
        modifier = modifier
            .background(color = VallelixTheme.colorScheme.bgPrimaryAlt)
            .clickableNoRipple {
                onClick(event)
            },
    ) {
        // The bubble and the cover image below are nullable, and when null they are left out
        // entirely, so they take no space.
        event.bubble?.let { bubble ->
            FeedBubble(bubble = bubble)
        }
        FeedItemHeader(
            model = event,
            config = config,
            onMessageClick = onMessageClick,
            onMenuClick = onOptionsClick,
            modifier = Modifier.fillMaxWidth(),
        )
        event.headerImageUrl?.let { imageUrl ->
            CoverImage(image = imageUrl)
        }
        // The location row appears only when the location text has a non-whitespace character, so
        // an empty string or one of only spaces hides it.
        if (event.location.location.isNotBlank()) {
            EventLocation(event = event)
        }
        EventFeedDetails(
            model = event,
            onBodyClick = onClick,
            onTranslateClick = onTranslateClick,
        )
        // The RSVP buttons report just the chosen response, and this lambda pairs it with the
        // event for onRsvpClick; onRsvpDetailsClick is passed in as the reminder callback.
        EventFeedItemRsvpButtons(
            modifier = Modifier.padding(
                horizontal = VallelixTheme.spacing.spacingLg,
            ),
            event = event,
            onResponse = { onRsvpClick(event, it) },
            onReminderClick = onRsvpDetailsClick,
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))
        // The audience row uses the larger Xl horizontal padding, like the details column, while
        // the RSVP buttons above use Lg.
        EventAudience(
            event = event,
            modifier = Modifier.padding(
                horizontal = VallelixTheme.spacing.spacingXl,
            ),
            onClick = onClick,
        )
        // When the result of shouldShowFeedInteractions changes between recompositions, the
        // comment and reaction summary animates in or out instead of appearing abruptly.
        AnimatedVisibility(visible = UiLogicHelpers.shouldShowFeedInteractions(event)) {
            EventFeedInteractions(
                model = event,
                onCommentClick = { onCommentClick(event) },
                onReactionsClick = { onReactionsClick(event) },
            )
        }
        // FeedButtons reports only the reaction and whether it is selected, so the event is added
        // as the Reactable argument of onReactionClick.
        FeedButtons(
            model = event,
            onReactionClick = { reaction, selected -> onReactionClick(event, reaction, selected) },
            onCommentClick = { onCommentClick(event) },
            onShareClick = { onShareClick(event) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun EventFeedDetails(
    model: EventTileUiModel,
    onBodyClick: (EventTileUiModel) -> Unit = {},
    onTranslateClick: (EventTileUiModel) -> Unit = {},
) {
    // with(model) lets body in the check below resolve to model.body.
    with(model) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingXl, vertical = VallelixTheme.spacing.spacingMd),
        ) {
            EventTitle(event = model, style = VallelixTheme.typography.textXlBold)
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXxs))
            // When the display text is blank, both the body and its trailing spacer are skipped,
            // so no empty gap appears. Otherwise the body shows collapsed to two lines, can
            // expand, and sends taps to onBodyClick.
            if (body.displayText.isNotBlank()) {
                Body(
                    model = model,
                    modifier = Modifier.fillMaxWidth().translationIndicator(model = model),
                    maxLines = 2,
                    onBodyClick = { onBodyClick(model) },
                    isExpandable = true,
                )
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))
            }
            // The translate button is placed with no condition, and an Lg spacer then separates it
            // from the schedule.
            TranslateButton(model = model, onClick = { onTranslateClick(model) })
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
            EventSchedule(event = model)
        }
    }
}

@Composable
private fun EventFeedInteractions(
    model: EventTileUiModel,
    onCommentClick: () -> Unit = {},
    onReactionsClick: () -> Unit = {},
) {
    Column {
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
        // The reactions callback is wired to FeedInteractions' onLikeClick parameter.
        FeedInteractions(
            model = model,
            onCommentClick = onCommentClick,
            onLikeClick = onReactionsClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Suppress("UnusedPrivateMember")
@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        val username = "Alex Sample"
        // BoxWithConstraints supplies maxWidth. Below 600.dp the tile fills the width, and
        // otherwise it takes half, so an 800.dp preview shows a 400.dp tile.
        BoxWithConstraints {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Testing mobile and tablet widths
                Box(
                    modifier = Modifier.fillMaxWidth(if (this@BoxWithConstraints.maxWidth < 600.dp) 1f else 0.5f),
                ) {
                    // Only the author name is replaced on previewEventTileUiModel, and every
                    // callback keeps its no-op default.
                    EventFeedItem(
                        modifier = Modifier,
                        event = previewEventTileUiModel.copy(authorName = username),
                    )
                }
            }
        }
    }
}

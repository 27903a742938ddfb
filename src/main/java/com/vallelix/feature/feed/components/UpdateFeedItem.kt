/*
 * Renders one feed update as a vertical card. From top to bottom it shows an optional pinned
 * header, an optional bubble, the author header, the text and attachments, an animated
 * interactions row and the action buttons. UpdateFeedItem takes callbacks that receive the whole
 * UpdateTileUiModel and turns them into the narrower lambdas its children expect, closing them
 * over the current update. UpdateFeedContent and UpdateInteractions are private pieces used only
 * by that card, and the preview renders it with sample data.
 */
package com.vallelix.feature.feed.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.composable.Body
import com.vallelix.composable.FeedInteractions
import com.vallelix.composable.attachments.Attachments
import com.vallelix.composable.button.FeedButtons
import com.vallelix.composable.button.TranslateButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.components.bubble.FeedBubble
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderConfig
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderDefaults
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.feature.feed.pinned.PinnedItemHeader
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.ui.UiLogicHelpers

/**
 * Builds the card in a single Column, so the order of the children below is the order on screen.
 * The card's own click and the body click both end in onCardClick(update). The Message the body
 * reports is dropped, so tapping the text acts like tapping the card. onMessageClick reaches only
 * the header. The reaction lambda given to FeedButtons adds the update in front of the two values
 * the buttons report before calling onReactionClick.
 */
@Composable
fun UpdateFeedItem(
    modifier: Modifier,
    update: UpdateTileUiModel,
    config: FeedItemHeaderConfig = FeedItemHeaderDefaults.config(),
    isDetail: Boolean = false,
    onCardClick: (UpdateTileUiModel) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onMentionClick: (String) -> Unit = {},
    onReactionsShown: (messageId: Int, reactions: List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onAttachmentClick: (AttachmentUiModel) -> Unit = {},
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
    onReactionClick: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onReactionsClick: (UpdateTileUiModel) -> Unit = {},
    onCommentClick: (UpdateTileUiModel) -> Unit = {},
    onShareClick: (UpdateTileUiModel) -> Unit = {},
    onOptionsClick: (UpdateTileUiModel) -> Unit = {},
    onActionSelected: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslateClick: (UpdateTileUiModel) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .clickableNoRipple {
                // Passes the whole update, not whatever sub-model was under the touch.
                onCardClick(update)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        if (update.pinInfoAnnotatedString != null) {
            // Drawn only when the update carries pin annotation text, so unpinned updates get no
            // extra row.
            PinnedItemHeader(
                modifier = Modifier.fillMaxWidth(),
                model = update,
            )
        }
        update.bubble?.let {
            // The bubble is optional, and a null bubble adds nothing to the layout.
            FeedBubble(bubble = it)
        }
        // Action data from the header menu is passed to onActionSelected unchanged.
        FeedItemHeader(
            modifier = Modifier.fillMaxWidth(),
            model = update,
            config = config,
            onMessageClick = onMessageClick,
            onMenuClick = onActionSelected,
        )
        // Content
        UpdateFeedContent(
            model = update,
            isDetail = isDetail,
            onMessageClick = { onCardClick(update) },
            onLinkClick = onLinkClick,
            onMentionClick = onMentionClick,
            onReactionsShown = onReactionsShown,
            onAttachmentClick = onAttachmentClick,
            onFileClick = onFileClick,
            onTranslateClick = onTranslateClick,
        )
        // The gap is always added, even when the interactions row below is hidden.
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
        // Visibility comes from UiLogicHelpers.shouldShowFeedInteractions for this update, so the
        // row animates in or out when that result changes between recompositions.
        AnimatedVisibility(
            visible = UiLogicHelpers.shouldShowFeedInteractions(update),
        ) {
            // The reactions, comment and share lambdas are closed over the current update, so
            // FeedInteractions does not need to pass the model back.
            UpdateInteractions(
                model = update,
                onReactionsClick = { onReactionsClick(update) },
                onCommentClick = { onCommentClick(update) },
                onShareClick = { onShareClick(update) },
            )
        }
        // Buttons
        FeedButtons(
            modifier = Modifier.fillMaxWidth(),
            model = update,
            onReactionClick = { reactionType, reactionsFacepileAlreadyContainsReaction ->
                onReactionClick(update, reactionType, reactionsFacepileAlreadyContainsReaction)
            },
            onCommentClick = { onCommentClick(update) },
            onOptionsClick = { onOptionsClick(update) },
        )
    }
}

/**
 * Stacks the text and the attachments with a medium gap between them. Each section is skipped when
 * it is empty, so an update with no text and no attachments produces an empty column.
 */
@Composable
private fun UpdateFeedContent(
    model: UpdateTileUiModel,
    isDetail: Boolean = false,
    onMessageClick: (Message) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onMentionClick: (String) -> Unit = {},
    onReactionsShown: (messageId: Int, reactions: List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onFileClick: (AttachmentUiModel.File) -> Unit,
    onTranslateClick: (UpdateTileUiModel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        horizontalAlignment = Alignment.Start,
    ) {
        // The body and the translate button share this check, so translation is offered only when
        // there is text to show.
        if (model.body.displayText.isNotEmpty()) {
            // In detail mode the text has no line limit and cannot be expanded. In the feed it
            // stops at 3 lines and is expandable, so a ten-line post first shows three lines.
            Body(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VallelixTheme.spacing.spacingLg)
                    .translationIndicator(model),
                model = model,
                maxLines = if (isDetail) Int.MAX_VALUE else 3,
                isExpandable = !isDetail,
                onBodyClick = onMessageClick,
                onUrlClick = onLinkClick,
                onUserClick = onMentionClick,
            )

            // Gives the whole model to onTranslateClick rather than only the text.
            TranslateButton(
                modifier = Modifier.padding(horizontal = VallelixTheme.spacing.spacingLg),
                model = model,
                onClick = {
                    onTranslateClick(model)
                },
            )
        }
        if (model.attachments.isNotEmpty()) {
            // Image taps go to onReactionsShown, whose parameters are a message id and a list of
            // images. Video taps go to onAttachmentClick and file taps go to onFileClick.
            Attachments(
                modifier = Modifier.fillMaxWidth(),
                attachments = model.attachments,
                onImageClick = onReactionsShown,
                onVideoClick = onAttachmentClick,
                onFileClick = onFileClick,
            )
        }
    }
}

/**
 * A thin wrapper that feeds onReactionsClick into FeedInteractions' onLikeClick and passes the
 * comment and share lambdas through unchanged.
 */
@Composable
private fun UpdateInteractions(
    model: UpdateTileUiModel,
    onReactionsClick: () -> Unit = {},
    onCommentClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
) {
    FeedInteractions(
        modifier = Modifier.fillMaxWidth(),
        model = model,
        onLikeClick = onReactionsClick,
        onCommentClick = onCommentClick,
        onShareClick = onShareClick,
    )
}

@ThemePreview
@Composable
private fun Preview() {
    // Uses sample data from PreviewMessageData and leaves every callback at its no-op default.
    VallelixPreviewTheme {
        UpdateFeedItem(
            modifier = Modifier.padding(VallelixTheme.spacing.spacing2Xl),
            update = PreviewMessageData.message,
        )
    }
}

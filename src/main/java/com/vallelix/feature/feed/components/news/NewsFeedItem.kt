/*
 * Renders one news tile as a column with a fixed order: an optional bubble header, a body chosen
 * by the item type, an animated likes and comments summary, then the reaction, comment and share
 * buttons. Every callback defaults to a no-op. Each event is sent up with this same news model
 * attached, so callers wire only the events they need. The preview composes the tile with those
 * defaults.
 */
package com.vallelix.feature.feed.components.news

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.vallelix.composable.button.FeedButtons
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.feed.components.bubble.FeedBubble
import com.vallelix.feature.news.details.NewsContentForDetails
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.ui.UiLogicHelpers

/**
 * The type parameter is nullable. Only FEED selects the compact body, so null or any other value
 * gives the detail body.
 */
@Composable
fun NewsFeedItem(
    modifier: Modifier,
    news: NewsTileUiModel,
    type: NewsFeedItemType? = NewsFeedItemType.FEED,
    onClick: (NewsTileUiModel) -> Unit = {},
    onReaction: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onLikesClick: (NewsTileUiModel) -> Unit = {},
    onCommentsClick: (NewsTileUiModel) -> Unit = {},
    onShareClick: (NewsTileUiModel) -> Unit = {},
    onNewsClick: (NewsTileUiModel) -> Unit = {},
    onBodyClick: (NewsTileUiModel) -> Unit = {},
    onFooterClick: (NewsTileUiModel) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onMediaClick: (Int, List<AttachmentUiModel>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel) -> Unit = {},
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
    onTagClick: (String) -> Unit = {},
    onOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onNewsTileClick: (NewsTileUiModel) -> Unit = {},
    onMessageClick: (Message) -> Unit = {}
) {
    // A tap on the column calls onClick with this news and shows no ripple.
    Column(
        modifier = modifier
            .background(color = VallelixTheme.colorScheme.bgPrimaryAlt)
            .clickableNoRipple { onClick(news) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is drawn only when the news carries a bubble.
        news.bubble?.let { bubble ->
            FeedBubble(bubble)
        }

        // The feed branch receives onClick, onNewsTileClick, onTagClick, onOptionsClick and
        // onMessageClick. onNewsClick, onBodyClick, onFooterClick and the link, media, video,
        // attachment and file callbacks reach only the detail branch below.
        if (type == NewsFeedItemType.FEED) {
            NewsContentForFeed(news, onClick, onNewsTileClick, onTagClick, onOptionsClick, onMessageClick)
            // When the restriction state allows no interactions, a large spacer is added below the
            // feed content.
            if (news.restrictionState.isNoInteractions()) {
                Spacer(Modifier.height(VallelixTheme.spacing.spacingLg))
            }
        } else {
            // The detail body's user, content and meta-text handlers take no arguments. Each is
            // adapted here to call the matching news-taking callback with this news.
            NewsContentForDetails(
                news = news,
                onUserClicked = { onNewsClick.invoke(news) },
                onContentClicked = { onBodyClick.invoke(news) },
                onFeedMetaTextClicked = { onFooterClick.invoke(news) },
                onLinkClick = onLinkClick,
                onMediaClick = onMediaClick,
                onVideoClick = onVideoClick,
                onAttachmentClicked = onAttachmentClick,
                onAttachmentFileClicked = onFileClick,
                onSharedNewsClicked = onNewsTileClick,
                onTagClick = onTagClick,
                onMessageClick = onMessageClick
            )
        }

        // The summary animates in or out whenever shouldShowFeedInteractions changes its answer
        // for this news.
        AnimatedVisibility(UiLogicHelpers.shouldShowFeedInteractions(news)) {
            NewsInteractions(
                news = news,
                onLikeClick = { onLikesClick(news) },
                onCommentClick = { onCommentsClick(news) }
            )
        }

        // The buttons are composed for both body types. A reaction forwards this news as the
        // Reactable, together with the reaction type and the removal flag.
        FeedButtons(
            modifier = Modifier.fillMaxWidth(),
            model = news,
            onReactionClick = { reactionType, isRemoving -> onReaction(news, reactionType, isRemoving) },
            onCommentClick = { onCommentsClick(news) },
            onShareClick = { onShareClick(news) }
        )
    }
}

@Composable
@ThemePreview
private fun Preview() {
    // The preview sets only the required arguments, so every interaction is a no-op.
    VallelixPreviewTheme {
        NewsFeedItem(
            modifier = Modifier,
            news = previewNewsTileUiModel
        )
    }
}

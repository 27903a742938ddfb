/*
 * Maps one feed message to the composable for its tile type and routes that item's callbacks to
 * the feed's handlers. Group membership, update, news, event and poll tiles each get their own
 * item; any other Message subtype draws nothing. Several item slots share one handler: card and
 * comment taps both go to onMessageClick, every item's onMessageClick slot receives
 * onRecipientsClick, and image and attachment taps gain message.type before they reach the feed.
 */
package com.vallelix.feature.feed.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.feed.components.GroupMembershipFeedItem
import com.vallelix.feature.feed.components.UpdateFeedItem
import com.vallelix.feature.feed.components.event.EventFeedItem
import com.vallelix.feature.feed.components.news.NewsFeedItem
import com.vallelix.feature.feed.components.poll.PollFeedItem
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.models.UpdateTileUiModel

/**
 * One row of the feed list, picked by the tile type of the message; any other message type
 * renders nothing.
 */
@Composable
internal fun FeedItem(
    message: Message,
    onGroupMembershipClick: (GroupMembershipTileUiModel) -> Unit,
    onMessageClick: (Message) -> Unit,
    onUserClick: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onImageClick: (Int, List<AttachmentUiModel.Image>, MessageModel.Type) -> Unit,
    onAttachmentClick: (AttachmentUiModel, MessageModel.Type) -> Unit,
    onFileClick: (AttachmentUiModel.File) -> Unit,
    onReactionClick: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit,
    onReactionsListClick: (Reactable) -> Unit,
    onMessageAction: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit,
    onTranslateClick: (Translatable) -> Unit,
    onRecipientsClick: (Message) -> Unit,
    onEventResponse: (EventTileUiModel, HasEventModel.EventResponse) -> Unit,
    onEventRemindersSaved: () -> Unit,
    onPollAnswerClick: (Message, PollAnswerUiModel) -> Unit
) {
    // One full-width modifier is passed to every branch, so each item spans the list row.
    val modifier = Modifier.fillMaxWidth()
    // Branches are tried in order and only the first match runs, with message smart-cast to that
    // tile type. In the update branch, the onReactionsShown slot is the one that carries image
    // taps: its index and image list go to onImageClick together with message.type. Event RSVPs go
    // straight to onEventResponse, and poll answers go to onPollAnswerClick. For a news message,
    // an attachment tap reaches onAttachmentClick as (attachment, NEWS type). The else branch
    // yields Unit, so an unknown subtype adds no row content instead of failing.
    when (message) {
        is GroupMembershipTileUiModel -> GroupMembershipFeedItem(
            modifier = modifier,
            groupMembership = message,
            onClick = onGroupMembershipClick
        )

        is UpdateTileUiModel -> UpdateFeedItem(
            modifier = modifier,
            update = message,
            onCardClick = onMessageClick,
            onLinkClick = onUrlClick,
            onMentionClick = onUserClick,
            onReactionsShown = { index, images -> onImageClick(index, images, message.type) },
            onAttachmentClick = { onAttachmentClick(it, message.type) },
            onFileClick = onFileClick,
            onReactionClick = onReactionClick,
            onReactionsClick = onReactionsListClick,
            onCommentClick = onMessageClick,
            onActionSelected = onMessageAction,
            onTranslateClick = onTranslateClick,
            onMessageClick = onRecipientsClick
        )

        is NewsTileUiModel -> NewsFeedItem(
            modifier = modifier,
            news = message,
            onClick = onMessageClick,
            onReaction = onReactionClick,
            onLikesClick = onReactionsListClick,
            onCommentsClick = onMessageClick,
            onLinkClick = onUrlClick,
            onAttachmentClick = { onAttachmentClick(it, message.type) },
            onFileClick = onFileClick,
            // The feed layout hands this slot to the header's author tap.
            onTagClick = onUserClick,
            onOptionsClick = onMessageAction,
            // The feed layout hands this slot to the body's translate button.
            onNewsTileClick = onTranslateClick,
            onMessageClick = onRecipientsClick
        )

        is EventTileUiModel -> EventFeedItem(
            modifier = modifier,
            event = message,
            onClick = onMessageClick,
            onReactionClick = onReactionClick,
            onCommentClick = onMessageClick,
            onReactionsClick = onReactionsListClick,
            onOptionsClick = onMessageAction,
            onTranslateClick = onTranslateClick,
            onRsvpClick = onEventResponse,
            onLinkClick = onUrlClick,
            onMessageClick = onRecipientsClick
        )

        is PollTileUiModel -> PollFeedItem(
            modifier = modifier,
            poll = message,
            onPollClick = onMessageClick,
            onReactionClick = onReactionClick,
            onLikeClick = onReactionsListClick,
            onCommentClick = onMessageClick,
            onAnswerSelected = onPollAnswerClick,
            onMenuActionSelected = onMessageAction,
            onTranslateClick = onTranslateClick,
            onUrlClick = onUrlClick,
            onMessageClick = onRecipientsClick
        )

        else -> Unit
    }
}

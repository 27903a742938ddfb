/*
 * Renders one row of the feed lazy list. Given an item index, it reads the matching Message from
 * items, picks the composable for that message's concrete tile type, and wires the constructor's
 * callbacks into it. The class itself implements a composable function type with a LazyItemScope
 * receiver, so an instance can serve directly as lazy item content. Every branch gives its tile
 * the same full-width modifier with placement-only animation. Four of the five branches are
 * wrapped in a named system trace section.
 */
package com.vallelix.feature.feed.list

import android.os.Trace
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.vallelix.feature.feed.components.GroupMembershipFeedItem
import com.vallelix.feature.feed.components.UpdateFeedItem
import com.vallelix.feature.feed.components.event.EventFeedItem
import com.vallelix.feature.feed.components.news.NewsFeedItem
import com.vallelix.feature.feed.components.poll.PollFeedItem
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.UpdateTileUiModel

/**
 * Holds the backing list plus one callback per user action. The list is read by position on every
 * invoke, so the indices the caller passes must stay within this list's bounds.
 */
internal class FeedListLazyColumnItemContent(
    private val items: List<Message>,
    private val onRequestMembershipClick: (UpdateTileUiModel) -> Unit,
    private val onItemClick: (Message) -> Unit,
    private val onUserClick: (userId: String) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onImageClick: (index: Int, images: List<AttachmentUiModel.Image>, type: String) -> Unit,
    private val onAttachmentClick: (AttachmentUiModel, String) -> Unit,
    private val onDownloadFileClick: (AttachmentUiModel.File) -> Unit,
    private val onSelectReaction: (Message, String, Boolean) -> Unit,
    private val onReactionsClick: (Message) -> Unit,
    private val onApplyAction: (Message) -> Unit,
    private val onTranslateClick: (Message) -> Unit,
    private val onRecipientsClick: (Message) -> Unit,
    private val onChangeEventResponse: (Message, endpoint: String) -> Unit,
    private val onEventRemindersSaved: () -> Unit,
    private val onPollAnswerClick: (Message, String) -> Unit
) : @Composable (LazyItemScope.(index: Int) -> Unit) {
    /**
     * Compose supplies the item scope as the receiver. Here the scope is needed only to reach
     * animateItem, which is defined on LazyItemScope.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws IndexOutOfBoundsException for an index outside 0 until items.size.
        // This when is a statement with no else branch, so a Message matching none of the five
        // tile types emits nothing for its row.
        when (val message = items[index]) {
            is GroupMembershipTileUiModel -> {
                // Passing null for both fade specs keeps the placement animation when rows move
                // but turns off fading in and out. This is the only branch composed without a
                // trace section.
                GroupMembershipFeedItem(
                    modifier = with(scope) { Modifier.fillMaxWidth().animateItem(fadeInSpec = null, fadeOutSpec = null) },
                    groupMembershipTile = message,
                    onRequestMembershipButtonClicked = onRequestMembershipClick
                )
            }

            is UpdateTileUiModel -> {
                // Opens a named section that shows up in system traces around composing this tile.
                // beginSection and endSection must pair on the same thread.
                Trace.beginSection("UpdateFeedItemTrace")
                // The try/finally closes the trace section even if composing the tile throws, so
                // an exception cannot leave it open.
                try {
                    // The remember calls keep each wrapper lambda the same instance across
                    // recompositions until one of its keys changes, so the child receives stable
                    // callback parameters. The download wrapper is keyed only on its callback
                    // because it does not capture the message. Replies and comments both reuse
                    // onItemClick.
                    UpdateFeedItem(
                        modifier = with(scope) { Modifier.fillMaxWidth().animateItem(fadeInSpec = null, fadeOutSpec = null) },
                        update = message,
                        displayRecipients = true,
                        onItemClick = onItemClick,
                        onUserClick = onUserClick,
                        onUrlClick = onUrlClick,
                        onImageClick = remember(onImageClick, message) {
                            {
                                    // This index is the tapped image's position within images and
                                    // shadows the row index. For example, tapping the second image
                                    // forwards 1, the image list and message.type.
                                    index: Int, images: List<AttachmentUiModel.Image>
                                ->
                                onImageClick(index, images, message.type)
                            }
                        },
                        onAttachmentClick = remember(onAttachmentClick, message) { { onAttachmentClick(it, message.type) } },
                        onDownloadFileClick = remember(onDownloadFileClick) { { onDownloadFileClick(it) } },
                        onSelectReaction = onSelectReaction,
                        onReactionsClick = onReactionsClick,
                        onRepliesClick = onItemClick,
                        onCommentsClick = onItemClick,
                        onApplyAction = onApplyAction,
                        onTranslateClick = remember(onTranslateClick, message) { { onTranslateClick(message) } },
                        onRecipientsClick = onRecipientsClick
                    )
                } finally {
                    // Runs on every exit from the try, pairing with the beginSection above.
                    Trace.endSection()
                }
            }

            is NewsTileUiModel -> {
                // Unlike the update branch, this branch passes its callbacks through unchanged, so
                // no per-message wrapper lambdas are remembered here.
                Trace.beginSection("NewsFeedItemTrace")
                try {
                    NewsFeedItem(
                        modifier = with(scope) { Modifier.fillMaxWidth().animateItem(fadeInSpec = null, fadeOutSpec = null) },
                        news = message,
                        onItemClick = onItemClick,
                        onSelectReaction = onSelectReaction,
                        onReactionsClick = onReactionsClick,
                        onRepliesClick = onItemClick,
                        onCommentsClick = onItemClick,
                        onUserClick = onUserClick,
                        onApplyAction = onApplyAction,
                        onTranslateClick = onTranslateClick,
                        onRecipientsClick = onRecipientsClick
                    )
                } finally {
                    // Closes the news trace section whether or not composing the tile succeeded.
                    Trace.endSection()
                }
            }

            is EventTileUiModel -> {
                // The event tile is traced under its own section name, so its cost can be told
                // apart from the other tile types.
                Trace.beginSection("EventFeedItemTrace")
                try {
                    // onChangeEventResponse is passed as onEventResponseChatClick and receives the
                    // message together with an endpoint string.
                    EventFeedItem(
                        modifier = with(scope) { Modifier.fillMaxWidth().animateItem(fadeInSpec = null, fadeOutSpec = null) },
                        event = message,
                        onItemClick = onItemClick,
                        onSelectReaction = onSelectReaction,
                        onReactionsClick = onReactionsClick,
                        onRepliesClick = onItemClick,
                        onCommentsClick = onItemClick,
                        onApplyAction = onApplyAction,
                        onTranslateClick = onTranslateClick,
                        onEventResponseChatClick = onChangeEventResponse,
                        onEventRemindersSaved = onEventRemindersSaved,
                        onUserClick = onUserClick,
                        onRecipientsClick = onRecipientsClick
                    )
                } finally {
                    // Closes the event trace section on every exit from the try.
                    Trace.endSection()
                }
            }

            is PollTileUiModel -> {
                // The poll tile is traced separately, following the same begin-in-try,
                // end-in-finally pattern.
                Trace.beginSection("PollFeedItemTrace")
                try {
                    // As with updates, displayRecipients is true. onPollAnswerClick forwards the
                    // message along with a String from the poll tile.
                    PollFeedItem(
                        modifier = with(scope) { Modifier.fillMaxWidth().animateItem(fadeInSpec = null, fadeOutSpec = null) },
                        poll = message,
                        displayRecipients = true,
                        onItemClick = onItemClick,
                        onSelectReaction = onSelectReaction,
                        onReactionsClick = onReactionsClick,
                        onRepliesClick = onItemClick,
                        onCommentsClick = onItemClick,
                        onPollAnswerClick = onPollAnswerClick,
                        onApplyAction = onApplyAction,
                        onTranslateClick = onTranslateClick,
                        onUrlClick = onUrlClick,
                        onUserClick = onUserClick,
                        onRecipientsClick = onRecipientsClick
                    )
                } finally {
                    // Ends the poll trace section and keeps the begin/end calls balanced even if
                    // PollFeedItem throws.
                    Trace.endSection()
                }
            }
        }
    }
}

/*
 * Renders one comment as a rounded card with header, body, attachments and action buttons,
 * optionally followed by one indented reply card and a link to view the remaining replies.
 * CommentItem is the entry point: it draws the top-level comment through CommentCard and, when the
 * comment carries a reply, a CommentReplyItem that reuses the same CommentCard. Most callbacks are
 * handed down unchanged. The reply, reaction and view-more callbacks are bound to a specific model
 * on the way down, so the leaf buttons only report what was tapped. No state is kept; everything
 * is recomputed from the CommentUiModel on each composition.
 */
package com.vallelix.feature.comment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.Body
import com.vallelix.composable.attachments.Attachments
import com.vallelix.composable.attachments.file.FileAttachmentsDefaults
import com.vallelix.composable.attachments.image.ImageAttachmentsDefaults
import com.vallelix.composable.button.TranslateButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderDefaults
import com.vallelix.feature.options.message.MessageOptionsFragment.ActionsListener.ActionData
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.Reactable
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Callbacks with default values are no-ops, so callers only need to supply the three attachment
 * handlers. onReplyClick always receives the top-level comment first and, second, whichever
 * comment was tapped, either the comment itself or its shown reply. As a result, a reply to a
 * reply is still threaded under the top-level comment. onViewMoreRepliesClick is likewise called
 * with the top-level comment, not with the reply.
 */
@Composable
fun CommentItem(
    modifier: Modifier,
    comment: CommentUiModel,
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onDownloadFileClick: (AttachmentUiModel.File) -> Unit,
    onReactionClick: (Reactable, ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onReplyClick: (CommentUiModel, HasAuthor) -> Unit = { _, _ -> },
    onViewMoreRepliesClick: (CommentUiModel) -> Unit = {},
    onReactionsClick: (Reactable) -> Unit = {},
    onMessageOptionsClick: (ActionData) -> Unit = {},
    onTranslateClick: (CommentUiModel) -> Unit = {},
    onProfileClick: (String) -> Unit = {},
    onLinkClick: (url: String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommentCard(
            modifier = Modifier.fillMaxWidth(),
            model = comment,
            onImageClick = onImageClick,
            onAttachmentClick = onAttachmentClick,
            onDownloadFileClick = onDownloadFileClick,
            onReactionClick = onReactionClick,
            // Replying to the top-level comment addresses its own author
            onReplyClick = { onReplyClick(comment, comment) },
            onReactionsClick = onReactionsClick,
            onMessageOptionsClick = onMessageOptionsClick,
            onTranslateClick = onTranslateClick,
            onProfileClick = onProfileClick,
            onLinkClick = onLinkClick,
        )

        // At most one reply is shown inline, and only when comment.reply is non-null. The reply
        // count comes from the parent comment's numReplies, because that total includes the shown
        // reply and is used to size the "view more" link.
        comment.reply?.also { reply ->
            Spacer(Modifier.height(VallelixTheme.spacing.spacingMd))
            Row(
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is a decorative indent line, so it has no content description. It sits
                // to the left of the reply, spaced spacingMd from it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_comment_reply_indent_line),
                    contentDescription = null,
                    tint = VallelixTheme.colorScheme.borderPrimary,
                )
                // weight(1f) lets the reply card take the row width left over after the icon,
                // rather than sizing to its content.
                CommentReplyItem(
                    modifier = Modifier.weight(1f),
                    model = reply,
                    numReplies = comment.numReplies,
                    onImageClick = onImageClick,
                    onAttachmentClick = onAttachmentClick,
                    onDownloadFileClick = onDownloadFileClick,
                    onReactionClick = onReactionClick,
                    onReplyClick = { onReplyClick(comment, reply) },
                    onViewMoreRepliesClick = { onViewMoreRepliesClick(comment) },
                    onReactionsClick = onReactionsClick,
                    onMessageOptionsClick = onMessageOptionsClick,
                    onTranslateClick = onTranslateClick,
                    onProfileClick = onProfileClick,
                    onLinkClick = onLinkClick,
                )
            }
        }
    }
}

/**
 * The background is applied before the padding, so the spacingLg padding falls inside the coloured
 * rounded area. Reaction and reactions-list callbacks are bound to this card's model here, which
 * lets CommentItemButtons report only the reaction type and selection. onReplyClick is passed the
 * model, but both callers ignore that argument and use their own bound lambdas.
 */
@Composable
private fun CommentCard(
    modifier: Modifier,
    model: CommentUiModel,
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onDownloadFileClick: (AttachmentUiModel.File) -> Unit,
    onReactionClick: (Reactable, ReactionType, Boolean) -> Unit,
    onReplyClick: (CommentUiModel) -> Unit = {},
    onReactionsClick: (Reactable) -> Unit = {},
    onMessageOptionsClick: (ActionData) -> Unit = {},
    onTranslateClick: (CommentUiModel) -> Unit = {},
    onProfileClick: (String) -> Unit = {},
    onLinkClick: (url: String) -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(
                color = VallelixTheme.colorScheme.bgSecondary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd)
            )
            .padding(VallelixTheme.spacing.spacingLg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets zero padding on every side because the card's own spacingLg padding
        // already insets it. onMenuClick forwards the header's ActionData directly to the
        // message-options callback.
        FeedItemHeader(
            modifier = Modifier.fillMaxWidth(),
            model = model,
            values = FeedItemHeaderDefaults.contentPadding(
                start = VallelixTheme.spacing.spacingNone,
                top = VallelixTheme.spacing.spacingNone,
                end = VallelixTheme.spacing.spacingNone,
                bottom = VallelixTheme.spacing.spacingNone
            ),
            config = FeedItemHeaderDefaults.config(),
            onAuthorClick = onProfileClick,
            onMenuClick = onMessageOptionsClick,
        )
        Spacer(Modifier.height(VallelixTheme.spacing.spacingMd))
        CommentCardContent(
            model = model,
            onImageClick = onImageClick,
            onAttachmentClick = onAttachmentClick,
            onDownloadFileClick = onDownloadFileClick,
            onTranslateClick = onTranslateClick,
            onProfileClick = onProfileClick,
            onLinkClick = onLinkClick
        )
        Spacer(Modifier.height(VallelixTheme.spacing.spacingLg))
        // Deleted comments still show their header and body area, but they get no reaction or
        // reply buttons.
        if (!model.isDeleted()) {
            CommentItemButtons(
                model = model,
                onReactionClick = { reactionType, isSelected ->
                    onReactionClick(model, reactionType, isSelected)
                },
                onReplyClick = { onReplyClick(model) },
                onReactionsClick = { onReactionsClick(model) }
            )
        }
    }
}

/**
 * The body is shown only when its display text is non-empty, and the translate button appears only
 * together with the body. Attachments are shown only when the list is non-empty and the comment is
 * not deleted. A deleted comment with attachments therefore shows none of them.
 */
@Composable
private fun CommentCardContent(
    model: CommentUiModel,
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onDownloadFileClick: (AttachmentUiModel.File) -> Unit,
    onTranslateClick: (CommentUiModel) -> Unit,
    onProfileClick: (String) -> Unit,
    onLinkClick: (url: String) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (model.body.displayText.isNotEmpty()) {
            // The body is capped at 10 lines. translationIndicator is given the model so the body
            // can show its translation state.
            Body(
                modifier = Modifier
                    .fillMaxWidth()
                    .translationIndicator(model),
                model = model,
                maxLines = 10,
                onUserClick = onProfileClick,
                onUrlClick = onLinkClick,
            )
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))
            TranslateButton(model = model, onClick = {
                onTranslateClick(model)
            })
        }
        // When the body is empty, this spacer becomes the first element above the attachments,
        // leaving a spacingLg gap under the header spacer.
        if (model.attachments.isNotEmpty() && !model.isDeleted()) {
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
            // Videos go to the generic attachment callback, while files go to the download
            // callback. The file row's horizontal padding is zeroed because the card is already
            // padded.
            Attachments(
                modifier = Modifier.fillMaxWidth(),
                attachments = model.attachments,
                onImageClick = onImageClick,
                onVideoClick = onAttachmentClick,
                onFileClick = onDownloadFileClick,
                contentPadding = FileAttachmentsDefaults.contentPadding(
                    start = VallelixTheme.spacing.spacingNone,
                    end = VallelixTheme.spacing.spacingNone,
                ),
                shape = ImageAttachmentsDefaults.shape(
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusXs)
                ),
                verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
            )
        }
    }
}

/**
 * Wraps a reply card and, below it, an optional "view more replies" link. onReplyClick and
 * onViewMoreRepliesClick take no arguments because CommentItem has already bound them to the
 * parent comment and the reply. Reactions and message options still receive the reply model, since
 * CommentCard binds its own model.
 */
@Composable
private fun CommentReplyItem(
    modifier: Modifier,
    model: CommentUiModel,
    numReplies: Int,
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onDownloadFileClick: (AttachmentUiModel.File) -> Unit,
    onReactionClick: (Reactable, ReactionType, Boolean) -> Unit,
    onReplyClick: () -> Unit = {},
    onViewMoreRepliesClick: () -> Unit = {},
    onReactionsClick: (Reactable) -> Unit = {},
    onMessageOptionsClick: (ActionData) -> Unit = {},
    onTranslateClick: (CommentUiModel) -> Unit = {},
    onProfileClick: (String) -> Unit = {},
    onLinkClick: (url: String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The plain Modifier leaves sizing to the enclosing column, which has the weighted width
        // from CommentItem.
        CommentCard(
            modifier = Modifier,
            model = model,
            onImageClick = onImageClick,
            onAttachmentClick = onAttachmentClick,
            onDownloadFileClick = onDownloadFileClick,
            onReactionClick = onReactionClick,
            onReplyClick = { onReplyClick() },
            onReactionsClick = onReactionsClick,
            onMessageOptionsClick = onMessageOptionsClick,
            onTranslateClick = onTranslateClick,
            onProfileClick = onProfileClick,
            onLinkClick = onLinkClick
        )

        // The shown reply is one of the replies, so only the rest are offered
        if (numReplies > 1) {
            Spacer(Modifier.height(VallelixTheme.spacing.spacingMd))
            Row(
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalDivider(
                    modifier = Modifier.width(24.dp),
                    thickness = 1.dp,
                    color = VallelixTheme.colorScheme.borderPrimary
                )
                // The count is used both to pick the plural form and as the format argument. For
                // example, numReplies = 3 gives a count of 2, meaning two more replies beyond the
                // one shown. With numReplies of 1 or 0, the link is not drawn at all. Tapping the
                // text uses clickableNoRipple, so it shows no ripple.
                Text(
                    modifier = Modifier.clickableNoRipple { onViewMoreRepliesClick() },
                    text = pluralStringResource(
                        id = R.plurals.VIEW_MORE_REPLIES,
                        count = numReplies - 1,
                        numReplies - 1
                    ),
                    style = VallelixTheme.typography.textXsMedium,
                    color = VallelixTheme.colorScheme.textSecondary
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The preview passes CommentUiModel.EMPTY and only the required callbacks, relying on the
        // no-op defaults for the rest. Whether a reply section appears depends on what EMPTY
        // holds.
        CommentItem(
            modifier = Modifier.background(VallelixTheme.colorScheme.bgPrimary),
            comment = CommentUiModel.EMPTY,
            onImageClick = { _, _ -> },
            onAttachmentClick = {},
            onDownloadFileClick = {},
        )
    }
}

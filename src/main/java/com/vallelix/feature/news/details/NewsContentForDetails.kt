/*
 * Lays out a news item for the details screen: a full-width header, then a padded column with an
 * optional cover, the title, the expanded body, optional attachments and a tappable time line.
 * Each callback is either passed straight through or wrapped for the child that raises it. The
 * header and the column are emitted as siblings, so the caller must place this inside a vertical
 * layout, as the details screen does.
 */
package com.vallelix.feature.news.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.composable.Body
import com.vallelix.composable.CoverImage
import com.vallelix.composable.attachments.Attachments
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.feature.feed.components.news.NewsTitle
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel

/**
 * The full news item as shown in the details layout: author header, cover image, title, the whole body, attachments
 * and the time line. Author, body and time line each report their own tap.
 */
@Composable
fun NewsContentForDetails(
    news: NewsTileUiModel,
    onUserClicked: () -> Unit = {},
    onContentClicked: () -> Unit = {},
    onFeedMetaTextClicked: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onMediaClick: (Int, List<AttachmentUiModel>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onAttachmentClicked: (AttachmentUiModel) -> Unit = {},
    onAttachmentFileClicked: (AttachmentUiModel.File) -> Unit = {},
    onSharedNewsClicked: (NewsTileUiModel) -> Unit = {},
    onTagClick: (String) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onActionSelected: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) {
    // Kept outside the padded column so the header spans the full width; the author tap is
    // forwarded as a bare onUserClicked call.
    FeedItemHeader(
        modifier = Modifier.fillMaxWidth(),
        model = news,
        onAuthorClick = { onUserClicked() },
        onMenuClick = onActionSelected,
        onMessageClick = onMessageClick,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingXl),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
    ) {
        // No cover is drawn when headerImageUrl is null.
        news.headerImageUrl?.let { headerImageUrl ->
            CoverImage(image = headerImageUrl)
        }
        NewsTitle(news = news)
        // isExpanded is fixed to true so the whole body is shown. In-body videos go to
        // onVideoClick, while the attachment row below sends its videos to onAttachmentClicked.
        Body(
            modifier = Modifier.fillMaxWidth(),
            model = news,
            isExpanded = true,
            onBodyClick = { onContentClicked() },
            onUrlClick = onLinkClick,
            onVideoClick = onVideoClick,
            onFileClick = onAttachmentFileClicked,
            onAttachmentClick = onAttachmentClicked,
        )
        // Composed only when there is at least one attachment.
        if (news.attachments.isNotEmpty()) {
            Attachments(
                modifier = Modifier.fillMaxWidth(),
                attachments = news.attachments,
                onImageClick = { index, images -> onMediaClick(index, images) },
                onVideoClick = onAttachmentClicked,
                onFileClick = onAttachmentFileClicked,
            )
        }
        // publishTimeInfo is shown when present; otherwise timeStampDisplay is shown.
        Text(
            modifier = Modifier.clickableNoRipple { onFeedMetaTextClicked() },
            text = news.publishTimeInfo ?: news.timeStampDisplay,
            color = VallelixTheme.colorScheme.textTertiary,
            style = VallelixTheme.typography.textXsMedium,
        )
    }
}

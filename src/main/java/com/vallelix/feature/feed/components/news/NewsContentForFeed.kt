/*
 * Renders one news entry for the feed: a header row followed by a rounded, bordered card holding
 * an optional acknowledgement label, an optional cover image, the title, and a two-line body with
 * a translate button. The function emits the header and the card as sibling nodes with no wrapping
 * container, so how they stack depends on the caller's layout. User actions are not handled here:
 * each tap is passed out through a callback, and the news model is passed back with it.
 */
package com.vallelix.feature.feed.components.news

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.vallelix.composable.Body
import com.vallelix.composable.CoverImage
import com.vallelix.composable.button.TranslateButton
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Every callback defaults to a no-op, so callers only supply the actions they need.
 */
@Composable
fun NewsContentForFeed(
    news: NewsTileUiModel,
    onNewsClick: (NewsTileUiModel) -> Unit = {},
    onTranslateClick: (NewsTileUiModel) -> Unit = {},
    onAuthorClick: (String) -> Unit = {},
    onActionSelected: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
) {
    FeedItemHeader(
        modifier = Modifier.fillMaxWidth(),
        model = news,
        onAuthorClick = onAuthorClick,
        onMenuClick = onActionSelected,
        onMessageClick = onMessageClick
    )

    // Clip comes before border, clickable and background so the border, the touch ripple and the
    // fill all stay inside the rounded corners. The outer horizontal padding sits before the clip,
    // so it acts as a margin outside the card. The final padding insets the content from the
    // border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingXl)
            .clip(
                shape = RoundedCornerShape(VallelixTheme.radius.radius2Xl)
            )
            .border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.borderSecondary,
                shape = RoundedCornerShape(VallelixTheme.radius.radius2Xl)
            )
            .clickable { onNewsClick(news) }
            .background(
                color = VallelixTheme.colorScheme.bgSecondaryHover,
                shape = RoundedCornerShape(
                    VallelixTheme.radius.radius2Xl
                )
            )
            .padding(VallelixTheme.spacing.spacingXl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label and its spacer are only added for acknowledgeable news, so no empty gap
        // appears when the label is hidden. The user's acknowledged state decides how the label
        // reads.
        if (news.isAcknowledgeable) {
            NewsToAcknowledgeLabel(news.isAcknowledgedByUser)
            Spacer(
                modifier = Modifier.height(VallelixTheme.spacing.spacingLg)
            )
        }
        // When headerImageUrl is null, no image and no space are added, and the title moves up to
        // the top of the card.
        news.headerImageUrl?.let { headerImageUrl ->
            CoverImage(
                modifier = Modifier.clip(
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusXl)
                ),
                image = headerImageUrl
            )
        }
        NewsTitle(
            news = news,
            modifier = Modifier.padding(vertical = VallelixTheme.spacing.spacingMd)
        )
        // A blank display text, whether empty or only whitespace, skips both the body and the
        // translate button, since there is nothing to translate.
        if (news.body.displayText.isNotBlank()) {
            // The body starts collapsed at two lines. Tapping it fires the same onNewsClick as
            // tapping the card.
            Body(
                modifier = Modifier
                    .fillMaxWidth()
                    .translationIndicator(news),
                model = news,
                maxLines = 2,
                isExpandable = true,
                isExpanded = false,
                onBodyClick = { onNewsClick(news) }
            )
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))
            TranslateButton(model = news) {
                onTranslateClick(news)
            }
        }
    }
}

/**
 * This preview uses the sample model and leaves all callbacks as no-ops.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        NewsContentForFeed(previewNewsTileUiModel)
    }
}

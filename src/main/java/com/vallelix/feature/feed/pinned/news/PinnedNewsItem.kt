/*
 * Renders a pinned news entry for the feed. PinnedNewsItem passes the shared PinnedItemContainer a
 * body lambda along with the click callbacks, and the container supplies the modifier that lambda
 * receives. PinnedNewsBody places the title, the body text and an optional acknowledgement label
 * in a column beside a square cover image. The preview shows the item with a mock model inside a
 * fixed-ratio frame.
 */
package com.vallelix.feature.feed.pinned.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.feature.feed.components.news.NewsToAcknowledgeLabel
import com.vallelix.feature.feed.pinned.PinnedItemContainer
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.ui.pinning.PinnedNewsItemUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun PinnedNewsItem(
    modifier: Modifier,
    news: PinnedNewsItemUiModel,
    onNewsClick: (PinnedNewsItemUiModel) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onActionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {}
) {
    // The lambda's own modifier parameter shadows the outer one, so the horizontal padding is
    // added to whatever modifier the container passes in. The callbacks are passed by position, so
    // their order must match the container's parameters.
    PinnedItemContainer(
        modifier,
        news,
        { modifier ->
            PinnedNewsBody(
                modifier.padding(horizontal = VallelixTheme.spacing.spacingLg),
                news
            )
        },
        onNewsClick,
        onUrlClick,
        onMessageClick,
        onActionsClick
    )
}

@Composable
private fun PinnedNewsBody(modifier: Modifier, news: PinnedNewsItemUiModel) {
    // translationIndicator wraps the whole row and is given the news model.
    Row(
        modifier = modifier.translationIndicator(news),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all the width left after the image and the spacing
        // between them.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = news.title,
                color = VallelixTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = VallelixTheme.typography.textMdBold
            )
            Spacer(Modifier.height(VallelixTheme.spacing.spacingXxs))
            // weight(1f) lets the body text fill the column height that the title, the spacers and
            // the label leave over. With no maxLines, the body is cut to that height and ends with
            // an ellipsis.
            Text(
                text = news.body.displayText.toString(),
                modifier = Modifier.weight(1f),
                color = VallelixTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = VallelixTheme.typography.textSmRegular
            )
            Spacer(Modifier.height(VallelixTheme.spacing.spacingMd))
            // The label appears only for news that can be acknowledged, and its argument tells it
            // whether the current user already has.
            if (news.isAcknowledgeable) {
                NewsToAcknowledgeLabel(news.isAcknowledgedByUser)
            }
        }
        // fillMaxHeight, with the aspect ratio matched to height first, makes the image a square
        // whose side equals the row height, so a 120dp-tall row gives a 120dp-wide image. Crop
        // fills that square without stretching.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(news.headerImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = "cover image",
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .clip(RoundedCornerShape(VallelixTheme.radius.radiusSm)),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * aspectRatio(1.3f) ties the height to the width, so a 390dp-wide preview is 300dp tall.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        PinnedNewsItem(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.3f),
            FeedUiMocks.createPinnedNewsItemUiModel(true)
        )
    }
}

/*
 * Wraps FeedInteractions for a news model inside a column and places a small spacer above it. This
 * spaces the interaction row apart from the content above it. The like and comment taps are
 * forwarded unchanged, and both default to no-ops.
 */
package com.vallelix.feature.feed.components.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.composable.FeedInteractions
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.NewsTileUiModel

@Composable
fun NewsInteractions(
    news: NewsTileUiModel,
    onLikeClick: () -> Unit = {},
    onCommentClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer is the first child, so the gap always sits above the interaction row.
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))
        // The news model is passed through as-is, so whatever FeedInteractions shows is taken from
        // it.
        FeedInteractions(
            modifier = Modifier.fillMaxWidth(),
            model = news,
            onLikeClick = onLikeClick,
            onCommentClick = onCommentClick
        )
    }
}

/*
 * Shows a news item's title as primary-colored, bold display text, passing the caller's modifier
 * through translationIndicator with the same news model.
 */
package com.vallelix.feature.feed.components.news

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.extensions.translationIndicator
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.NewsTileUiModel

@Composable
fun NewsTitle(modifier: Modifier = Modifier, news: NewsTileUiModel) {
    Text(
        text = news.title,
        modifier = modifier.translationIndicator(news),
        color = VallelixTheme.colorScheme.textPrimary,
        style = VallelixTheme.typography.displayXsBold
    )
}

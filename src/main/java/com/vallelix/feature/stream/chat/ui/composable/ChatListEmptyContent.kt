/*
 * Draws a centered placeholder for an empty chat list: a fixed-size image stacked above a title
 * and a smaller subtitle. Colors, spacing and type styles all come from VallelixTheme, so the
 * composable must run inside that theme. A preview renders it with the default texts.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Title and subtitle default to string resources resolved during composition, so callers can pass
 * their own text without new resources.
 */
@Composable
fun ChatListEmptyContent(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.START_MESSAGING),
    subtitle: String = stringResource(id = R.string.YOUR_CHAT_WILL_APPEAR_HERE)
) {
    // The caller's modifier is applied first, then fillMaxSize, so the Box takes all space it is
    // given and centers the column in both axes.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(all = VallelixTheme.spacing.spacingXl),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the image.
            Image(
                modifier = Modifier.size(120.dp),
                painter = painterResource(id = R.drawable.ic_placeholder_chat),
                contentDescription = null
            )
            // Top padding spacingLg separates the title from the image more than spacingSm
            // separates the subtitle from the title below.
            Text(
                modifier = Modifier.padding(top = VallelixTheme.spacing.spacingLg),
                text = title,
                color = VallelixTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = VallelixTheme.typography.textLgSemibold
            )
            // TextAlign.Center keeps wrapped subtitle lines centered, not just the block.
            Text(
                modifier = Modifier.padding(top = VallelixTheme.spacing.spacingSm),
                text = subtitle,
                color = VallelixTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = VallelixTheme.typography.textXsRegular
            )
        }
    }
}

@ThemePreview
@Composable
private fun ChatPlaceholderPreview() {
    // The preview needs the theme wrapper because VallelixTheme values are read inside.
    VallelixPreviewTheme {
        // Calling with no arguments shows both default string resources.
        ChatListEmptyContent()
    }
}

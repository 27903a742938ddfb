/*
 * Renders a feed bubble as a full-width column with the theme's large horizontal padding. The
 * column holds a medium spacer, the bubble's annotated text in secondary colour and extra-small
 * regular type, another medium spacer, then a divider. The text shown is a copy of
 * bubble.annotatedString with addHighlightTextStyle applied using the theme's extra-small semibold
 * style. That copy is remembered, so it is rebuilt only when the annotated string changes. A
 * themed preview feeds it a bubble whose annotated text mixes plain and semibold spans.
 */
package com.vallelix.feature.feed.components.bubble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Bubble
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.addHighlightTextStyle
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun FeedBubble(
    bubble: Bubble,
) {
    // The semibold type is converted to a span style so it can be applied to ranges inside the
    // annotated text rather than to the whole Text.
    val highlightStyle = VallelixTheme.typography.textXsSemibold.toSpanStyle()
    val bubbleAnnotatedText by remember(bubble.annotatedString) {
        mutableStateOf(
            buildAnnotatedString {
                append(bubble.annotatedString)
                // This runs after append, so the builder already holds the bubble's text and spans
                // when the highlight style is added.
                addHighlightTextStyle(highlightStyle)
            }
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingLg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

        Text(
            text = bubbleAnnotatedText,
            modifier = Modifier.fillMaxWidth(),
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textXsRegular,
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

        HorizontalDivider(
            color = VallelixTheme.colorScheme.borderSecondary,
        )
    }
}

@ThemePreview
@Composable
private fun FeedBubblePreview() {
    VallelixPreviewTheme {
        FeedBubble(
            bubble = Bubble(
                text = "",
                annotatedString = buildAnnotatedString {
                    append("You ")
                    // FeedBubble shows only the annotated string; the empty text field plays no
                    // part in what is rendered.
                    withStyle(VallelixTheme.typography.textXsSemibold.toSpanStyle()) {
                        append(stringResource(R.string.PINNED_POST_LIST_ITEM_TEXT))
                    }
                },
            ),
        )
    }
}

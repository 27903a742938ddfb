/*
 * Shows a full-width knowledge base header, stacked top to bottom in one Column: a banner image
 * loaded asynchronously at a fixed aspect ratio, an optional caller-supplied slot, optional title
 * and subtitle text, and a thin divider. A private helper combines the title and subtitle into one
 * styled string.
 */
package com.vallelix.feature.knowledgebase.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Banner height is the width divided by this ratio, so a 360dp-wide header gets an image about
 * 128.6dp tall.
 */
const val KB_WIDTH_TO_HEIGHT_RATIO = 2.8f

@Composable
fun KnowledgeBaseHeader(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String? = null,
    subtitle: String? = null,
    content: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placeholder, error and fallback all paint the same disabled background, so the reserved
        // box looks the same in every load state.
        AsyncImage(
            model = imageUrl,
            contentDescription = "Knowledge Base Image",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(KB_WIDTH_TO_HEIGHT_RATIO),
            placeholder = ColorPainter(VallelixTheme.colorScheme.bgDisabled),
            error = ColorPainter(VallelixTheme.colorScheme.bgDisabled),
            fallback = ColorPainter(VallelixTheme.colorScheme.bgDisabled),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth
        )
        // The slot goes between the image and the text, so its content appears directly under the
        // banner.
        content?.invoke()
        KnowledgeBaseHeaderText(title, subtitle)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = VallelixTheme.colorScheme.utilityGray500
        )
    }
}

@Composable
private fun KnowledgeBaseHeaderText(title: String?, subtitle: String?) {
    // If neither text is given, nothing is drawn here, including the 16dp padding, so the divider
    // follows the image or slot directly.
    if (title == null && subtitle == null) return

    val text = buildAnnotatedString {
        title?.let {
            withStyle(
                VallelixTheme.typography.textXlSemibold.toSpanStyle()
                    .copy(color = VallelixTheme.colorScheme.textPrimary)
            ) {
                append(it)
                // The line break is added only when a subtitle follows, so a title on its own has
                // no trailing empty line.
                if (subtitle != null) {
                    append("\n")
                }
            }
        }

        subtitle?.let {
            withStyle(
                VallelixTheme.typography.textXsRegular.toSpanStyle().copy(
                    color = VallelixTheme.colorScheme.textQuarterary,
                )
            ) {
                append(it)
            }
        }
    }

    // A single Text with two span styles keeps the title and subtitle in one padded block.
    Text(
        modifier = Modifier.padding(16.dp),
        text = text,
    )
}

@Composable
@PreviewLightDark
private fun KnowledgeBaseHeaderPreview() {
    VallelixPreviewTheme {
        KnowledgeBaseHeader(
            imageUrl = "",
            title = "Title",
            subtitle = "Subtitle",
        )
    }
}

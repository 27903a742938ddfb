/*
 * Renders the colored header strip above a pinned feed item: a pin icon, a one-line pin
 * description and, for known message types, a trailing type icon. The item's type picks both the
 * background color and the trailing icon. Its pinInfoAnnotatedString is restyled by
 * buildPinInfoText and falls back to the PINNED string when absent.
 */
package com.vallelix.feature.feed.pinned

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasPinner
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.addHighlightTextStyle
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * A Composable to handle the representation of a Pinned Item.
 *
 * The representation of the item has two things:
 * - The info of the pin action
 * - Icon matching the type of the pinned item
 */
@Composable
fun PinnedItemHeader(modifier: Modifier = Modifier, model: HasPinner) {
    val colorScheme = VallelixTheme.colorScheme
    // Keyed only on model, so the color is recomputed when a different model instance arrives. Any
    // type without its own branch, including UPDATE, gets the success color; for example, EVENT
    // yields the warning color and the events icon below.
    val color by remember(model) {
        mutableStateOf(
            when (model.type) {
                MessageModel.Type.NEWS -> colorScheme.fgErrorPrimary
                MessageModel.Type.EVENT -> colorScheme.fgWarningPrimary
                MessageModel.Type.POLL -> colorScheme.utilityReactionCelebration
                else -> colorScheme.fgSuccessPrimary
            }
        )
    }
    // Holds a drawable id rather than a painter, and is null for any type other than the four
    // listed, which removes the trailing icon from the row.
    val iconPainter by remember(model) {
        mutableStateOf(
            when (model.type) {
                MessageModel.Type.UPDATE -> R.drawable.ic_feed_filter_posts
                MessageModel.Type.NEWS -> R.drawable.ic_feed_filter_news
                MessageModel.Type.EVENT -> R.drawable.ic_feed_filter_events
                MessageModel.Type.POLL -> R.drawable.ic_feed_filter_polls
                else -> null
            }
        )
    }

    val style = VallelixTheme.typography.textXsSemibold.toSpanStyle()
    // Keyed on the pin text itself, so the styled text is rebuilt only when that text changes; the
    // state holds null when the model has no pin info.
    val pinInfoText by remember(model.pinInfoAnnotatedString) { buildPinInfoText(model, style) }
    Row(
        modifier
            .background(color)
            .padding(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = VallelixTheme.spacing.spacingSm
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_pin_02),
            null,
            Modifier.size(12.dp),
            VallelixTheme.colorScheme.fgWhite
        )
        Spacer(Modifier.width(VallelixTheme.spacing.spacingSm))
        // Weight 1 lets the text take all the space left after both icons, so a long pin
        // description is cut to one ellipsized line instead of pushing the type icon off the row.
        Text(
            text = pinInfoText ?: AnnotatedString(stringResource(R.string.PINNED)),
            modifier = Modifier.weight(1f),
            color = VallelixTheme.colorScheme.textWhite,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = VallelixTheme.typography.textXsMedium
        )
        Spacer(Modifier.width(VallelixTheme.spacing.spacingMd))
        iconPainter?.also {
            Icon(
                painterResource(it),
                null,
                Modifier.size(14.dp),
                VallelixTheme.colorScheme.fgWhite
            )
        }
    }
}

/**
 * Wraps a new annotated copy of the model's pin text in a mutable state, with the given span style
 * passed to addHighlightTextStyle; the state holds null when pinInfoAnnotatedString is null.
 */
private fun buildPinInfoText(model: HasPinner, style: SpanStyle): MutableState<AnnotatedString?> {
    return mutableStateOf(
        model.pinInfoAnnotatedString?.let {
            buildAnnotatedString {
                append(it)
                addHighlightTextStyle(style)
            }
        }
    )
}

@ThemePreview
@Composable
private fun Preview(@PreviewParameter(PreviewParameterProvider::class) pinner: HasPinner) {
    VallelixPreviewTheme {
        PinnedItemHeader(Modifier.fillMaxWidth(), pinner)
    }
}

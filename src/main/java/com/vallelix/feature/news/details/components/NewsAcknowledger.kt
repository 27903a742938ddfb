/*
 * Renders a panel where the user confirms a news item by dragging a thumb across a track, after
 * which a confirmed badge takes the slider's place. NewsAcknowledger stacks an icon, a title and a
 * description, which all switch text and colors on the acknowledged flag, and below them shows
 * either the slider or the badge. Inside the slider, one AnchoredDraggableState is shared by the
 * thumb, which drags it, and by the progress bar, which widens with its offset. When that state
 * settles at END, the slider disables dragging, plays haptic feedback and calls onAcknowledge. The
 * badge appears only once the caller passes acknowledged = true.
 */
package com.vallelix.feature.news.details.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import kotlin.math.roundToInt
import nl.vallelix.libema.R

/**
 * Thumb edge length, also used for the progress bar's height and minimum width, for the label's
 * start inset and to place the END anchor.
 */
private val SLIDER_THUMB_SIZE = 28.dp

@Composable
fun NewsAcknowledger(
    acknowledged: Boolean,
    onAcknowledge: () -> Unit
) {
    // Box draws its children in order, so the tinted background image lies under the column of
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgSecondaryAlt),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.image_acknowledge_news_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(VallelixTheme.colorScheme.borderSecondary),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = VallelixTheme.spacing.spacing3Xl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AcknowledgeNewsIcon(acknowledged)
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
            AcknowledgeNewsTitle(acknowledged)
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
            AcknowledgeNewsDescription(acknowledged)
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacing3Xl))
            // Only one branch is in composition at a time: when acknowledged becomes true the
            // slider leaves composition and its remembered drag state is dropped, so a later false
            // shows a fresh slider at START.
            if (acknowledged) {
                AcknowledgedNewsIndicator()
            } else {
                AcknowledgeNewsSlider(onAcknowledge)
            }
        }
    }
}

@Composable
private fun AcknowledgeNewsIcon(acknowledged: Boolean) {
    // Each of the three colors animates on its own toward the success or error shade whenever
    // acknowledged changes.
    val iconBackgroundColor by animateColorAsState(
        targetValue = if (acknowledged) {
            VallelixTheme.colorScheme.utilitySuccess50
        } else {
            VallelixTheme.colorScheme.utilityError50
        },
        label = "icon_background_color",
    )
    val iconStrokeColor by animateColorAsState(
        targetValue = if (acknowledged) {
            VallelixTheme.colorScheme.utilitySuccess200
        } else {
            VallelixTheme.colorScheme.utilityError200
        },
        label = "icon_stroke_color",
    )
    val iconColor by animateColorAsState(
        targetValue = if (acknowledged) {
            VallelixTheme.colorScheme.fgSuccessPrimary
        } else {
            VallelixTheme.colorScheme.fgErrorPrimary
        },
        label = "icon_color",
    )
    val boxSize = 48.dp
    // The clip comes before background, which has no shape of its own, so the fill is circular;
    // border draws its own circle on top.
    Box(
        modifier = Modifier
            .size(boxSize)
            .clip(CircleShape)
            .background(iconBackgroundColor)
            .border(
                width = 1.dp,
                color = iconStrokeColor,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // During the fade both the outgoing and incoming icons are drawn, each picked by its own
        // isChecked value but tinted with the current animated iconColor.
        Crossfade(
            targetState = acknowledged,
            label = "icon_cross_fade",
        ) { isChecked ->
            Icon(
                painter = painterResource(
                    if (isChecked) R.drawable.ic_check_circle else R.drawable.ic_to_acknowledge_news,
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconColor,
            )
        }
    }
}

@Composable
private fun AcknowledgeNewsSlider(onAcknowledge: () -> Unit) {
    val density = LocalDensity.current

    // Converted to pixels with the density of the first composition and remembered without a key,
    // so a later density change does not update it.
    val thumbSizePx = remember { mutableFloatStateOf(with(density) { SLIDER_THUMB_SIZE.toPx() }) }
    val draggableState = remember {
        // No anchors exist yet, so offset is NaN until onSizeChanged supplies them; the thumb and
        // progress bar both guard against that.
        AnchoredDraggableState(initialValue = SliderDraggableAnchor.START)
    }
    // Cleared once END is reached so the thumb cannot be dragged back after acknowledging.
    val isEnabled = remember { mutableStateOf(true) }
    val haptic = LocalHapticFeedback.current

    // The effect restarts whenever settledValue changes and acts only on END; with dragging then
    // disabled, nothing in this file moves the state away, so onAcknowledge is not called again by
    // this slider.
    LaunchedEffect(draggableState.settledValue) {
        if (draggableState.settledValue == SliderDraggableAnchor.END) {
            isEnabled.value = false
            haptic.performHapticFeedback(HapticFeedbackType.Confirm)
            onAcknowledge()
        }
    }

    // Padding comes before onSizeChanged, so the reported width is the inner track width,
    // excluding spacingXs on each side.
    Box(
        modifier = Modifier
            .background(
                color = VallelixTheme.colorScheme.buttonSecondaryColorBg,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
            )
            .border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.buttonSecondaryBorder,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
            )
            .padding(VallelixTheme.spacing.spacingXs)
            .onSizeChanged { size ->
                val end = size.width - thumbSizePx.floatValue
                // Anchors are set only once, on the first measurement of the track.
                if (draggableState.anchors.size == 0) {
                    // END is the inner width minus the thumb width, so the thumb's right edge
                    // meets the track's inner right edge; for example, a 300 px inner width and a
                    // 56 px thumb (28 dp at density 2) give END at 244 px. A later width change
                    // keeps the first anchors.
                    draggableState.updateAnchors(
                        DraggableAnchors {
                            SliderDraggableAnchor.START at 0f
                            SliderDraggableAnchor.END at end
                        },
                    )
                }
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // The start padding of thumb size plus spacingXs keeps the label clear of the resting
        // thumb.
        Text(
            text = stringResource(R.string.SLIDE_TO_ACKNOWLEDGE),
            modifier = Modifier
                .padding(start = SLIDER_THUMB_SIZE)
                .padding(start = VallelixTheme.spacing.spacingXs)
                .padding(end = VallelixTheme.spacing.spacingXs)
                .padding(horizontal = VallelixTheme.spacing.spacingXxs),
            color = VallelixTheme.colorScheme.buttonSecondaryFg,
            style = VallelixTheme.typography.textSmSemibold,
        )
        // Declared after the label and before the thumb, so the bar covers the label as it grows
        // and the thumb stays on top.
        AcknowledgeNewsProgressBar(draggableState)
        AcknowledgeNewsSliderThumb(draggableState, isEnabled.value)
    }
}

@Composable
private fun AcknowledgeNewsSliderThumb(
    draggableState: AnchoredDraggableState<SliderDraggableAnchor>,
    enabled: Boolean,
) {
    // offset precedes anchoredDraggable, so the touch area moves with the drawn thumb; the lambda
    // form reads the offset during placement rather than recomposing on each drag frame.
    Box(
        modifier = Modifier
            .offset {
                IntOffset(
                    x = if (draggableState.offset.isNaN()) 0 else draggableState.offset.roundToInt(),
                    y = 0,
                )
            }
            .anchoredDraggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = enabled,
            )
            .size(SLIDER_THUMB_SIZE)
            .background(
                color = VallelixTheme.colorScheme.fgBrandPrimary,
                shape = RoundedCornerShape(VallelixTheme.radius.radius2Xl),
            )
            .padding(VallelixTheme.spacing.spacingMd),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_slider),
            contentDescription = stringResource(R.string.SLIDE_TO_ACKNOWLEDGE),
            tint = VallelixTheme.colorScheme.fgWhite,
        )
    }
}

@Composable
private fun AcknowledgeNewsProgressBar(draggableState: AnchoredDraggableState<SliderDraggableAnchor>) {
    // The bar's right edge follows the thumb's right edge: an offset of 100 px at density 2 gives
    // 28 dp + 50 dp = 78 dp. Reading the offset here means this composable recomposes on every
    // drag frame.
    val progressBarWidth = if (draggableState.offset.isNaN()) {
        SLIDER_THUMB_SIZE
    } else {
        SLIDER_THUMB_SIZE + with(LocalDensity.current) { draggableState.offset.roundToInt().toDp() }
    }
    Spacer(
        modifier = Modifier
            .height(SLIDER_THUMB_SIZE)
            .width(progressBarWidth)
            .background(
                color = VallelixTheme.colorScheme.fgBrandPrimary,
                shape = RoundedCornerShape(VallelixTheme.radius.radius2Xl),
            )
            .padding(VallelixTheme.spacing.spacingMd),
    )
}

@Composable
private fun AcknowledgeNewsDescription(acknowledged: Boolean) {
    // Text and title switch together on the same flag as the icon, so the panel changes state as a
    // whole.
    Text(
        text = stringResource(
            if (acknowledged) R.string.ACKNOWLEDGED_NEWS_DESCRIPTION else R.string.ACKNOWLEDGE_NEWS_DESCRIPTION,
        ),
        color = VallelixTheme.colorScheme.textSecondary,
        style = VallelixTheme.typography.textSmRegular,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun AcknowledgeNewsTitle(acknowledged: Boolean) {
    // Uses the primary text color and a larger bold style to stand above the centered description.
    Text(
        text = stringResource(
            if (acknowledged) R.string.ACKNOWLEDGED_NEWS_TITLE else R.string.ACKNOWLEDGE_NEWS_TITLE,
        ),
        color = VallelixTheme.colorScheme.textPrimary,
        style = VallelixTheme.typography.textLgBold,
    )
}

@Composable
private fun AcknowledgedNewsIndicator() {
    // The text sits on a full-radius success-colored pill; the background is applied before
    // padding, so the padding lies inside the colored shape.
    Text(
        text = stringResource(R.string.NEWS_ITEM_BADGE_ACKNOWLEDGED),
        modifier = Modifier
            .background(
                color = VallelixTheme.colorScheme.fgSuccessPrimary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
            )
            .padding(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = VallelixTheme.spacing.spacingMd,
            ),
        color = VallelixTheme.colorScheme.textWhite,
        style = VallelixTheme.typography.textSmSemibold,
    )
}

@ThemePreview
@Composable
private fun Preview() {
    // Shows the unacknowledged state with a no-op callback, so dragging to the end in the preview
    // disables the thumb but never shows the badge.
    VallelixPreviewTheme {
        NewsAcknowledger(acknowledged = false) {}
    }
}

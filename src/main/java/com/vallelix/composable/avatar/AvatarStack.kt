/*
 * Draws a horizontal row of overlapping circular avatars, optionally ended by a circular overflow
 * badge that shows caller-supplied text. Each AvatarStackItem becomes an Avatar sized by
 * AvatarStackConfig.avatarSize, and firstOnTop picks through zIndex whether earlier or later
 * avatars paint over their neighbours. Items flagged showBorder get a contrast-colored outline
 * drawn over their content. The badge takes its layer from the same flag, so its stacking matches
 * the avatars around it.
 */
package com.vallelix.composable.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun AvatarStack(
    modifier: Modifier = Modifier,
    items: List<AvatarStackItem>,
    config: AvatarStackConfig,
    overflow: AvatarStackOverflow? = null,
) {
    // With no items and no overflow nothing is emitted at all, not even an empty Row.
    if (items.isEmpty() && overflow == null) return
    // Read once here and captured by every border draw lambda below.
    val contrastBorder = VallelixTheme.colorScheme.avatarContrastBorder
    Row(
        // Negative spacing makes the avatars overlap
        horizontalArrangement = Arrangement.spacedBy(-VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        items.forEachIndexed { index, item ->
            val zIndex = if (config.firstOnTop) (items.size - index).toFloat() else index.toFloat()
            Avatar(
                modifier = Modifier
                    .zIndex(zIndex)
                    .then(
                        if (item.showBorder) {
                            // drawContent runs first so the outline is painted over the avatar
                            // image rather than beneath it.
                            Modifier.drawWithCache {
                                onDrawWithContent {
                                    drawContent()
                                    // drawCircle with no size outlines the drawing area's inscribed
                                    // circle, matching the avatar bounds.
                                    drawCircle(color = contrastBorder, style = Stroke())
                                }
                            }
                        } else {
                            Modifier
                        }
                    ),
                imageUrl = item.avatarUrl,
                isDeleted = item.isDeleted,
                config = AvatarDefaults.config(
                    size = config.avatarSize,
                    isShowClickRipple = false,
                ),
            )
        }
        // The badge extends the avatars' ordering. With firstOnTop the items use 1..size, so 0
        // puts the badge under all of them. Otherwise the items use 0..size-1, so items.size puts
        // it above the last one.
        overflow?.let {
            // Clip comes before background so the fill is circular, and padding comes after so it
            // insets the text but not the fill.
            val overflowModifier = Modifier
                .zIndex(if (config.firstOnTop) 0F else items.size.toFloat())
                .size(config.avatarSize)
                .clip(CircleShape)
                .background(color = VallelixTheme.colorScheme.avatarBg)
                .padding(2.dp)
            Box(modifier = overflowModifier, contentAlignment = Alignment.Center) {
                Text(
                    text = overflow.text,
                    style = VallelixTheme.typography.textXsSemibold,
                    color = overflow.textColor,
                )
            }
        }
    }
}

/**
 * Previews three avatars plus a "+2" badge, with each later avatar layered over the one before.
 */
@ThemePreview
@Composable
private fun AvatarStackPreview() = VallelixPreviewTheme {
    AvatarStack(
        items = listOf(
            AvatarStackItem(avatarUrl = "test_url_1"),
            AvatarStackItem(avatarUrl = "test_url_2"),
            AvatarStackItem(avatarUrl = "test_url_3"),
        ),
        config = AvatarStackConfig(
            avatarSize = 32.dp,
            firstOnTop = false,
        ),
        overflow = AvatarStackOverflow(
            text = "+2",
            textColor = MaterialTheme.colorScheme.onPrimary,
        ),
    )
}

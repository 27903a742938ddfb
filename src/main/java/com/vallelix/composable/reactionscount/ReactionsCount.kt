/*
 * Draws a clickable, ripple-free row of overlapping reaction icons, one per entry in the
 * reactions' type list, followed by the reaction count text when one exists. Icon size and text
 * style come from a ReactionsCountConfig, built by ReactionsCountDefaults.config unless the caller
 * passes one. The overlap between icons is derived from that icon size.
 */
package com.vallelix.composable.reactionscount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import com.vallelix.composable.button.VallelixMessageMockData
import com.vallelix.composable.button.reaction.ReactionHelpers
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Reactions
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun ReactionsCount(
    modifier: Modifier = Modifier,
    reactions: Reactions,
    config: ReactionsCountConfig = ReactionsCountDefaults.config(),
    onClick: () -> Unit = {},
) {
    // A quarter of the icon size, so the default 20.dp icons overlap by 5.dp; keyed on iconSize so
    // a new size recomputes it.
    val reactionIconsOverlap = remember(config.iconSize) { mutableStateOf(config.iconSize / 4) }
    Row(
        modifier = modifier.clickableNoRipple(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Negative spacing slides each icon back over the one before it by the overlap amount.
        Row(
            horizontalArrangement = Arrangement.spacedBy(-reactionIconsOverlap.value),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the reaction type is read, to pick the drawable; per-type counts are not shown.
            reactions.typeAndCountList.forEachIndexed { index, (type, _) ->
                // Earlier icons are drawn on top of the ones that follow
                Image(
                    painter = painterResource(ReactionHelpers.getDrawableIdForReactionType(type, true)),
                    contentDescription = null,
                    modifier = Modifier
                        .size(config.iconSize)
                        .zIndex(-index.toFloat()),
                )
            }
        }
        // With a null count the row shows the icons alone.
        reactions.count?.let {
            Text(
                text = it,
                color = VallelixTheme.colorScheme.textQuarterary,
                style = config.textStyle,
            )
        }
    }
}

/**
 * Preview of the first mock post's reactions with the default config.
 */
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        VallelixMessageMockData.Post1.reactions.let {
            ReactionsCount(
                Modifier,
                it.copy(typeAndCountList = it.typeAndCountList),
            )
        }
    }
}

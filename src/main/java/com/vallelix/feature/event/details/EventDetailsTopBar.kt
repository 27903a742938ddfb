/*
 * Draws a top bar over the event details list that turns from see-through to solid as the list
 * scrolls. A LaunchedEffect watches the LazyListState and turns the scroll position into a single
 * progress value from 0 to 1. On each recomposition that value sets the bar background, the button
 * containers and the title alpha. The row holds the back button, the title, a lock icon when the
 * event is locked, and the more-options button.
 */
package com.vallelix.feature.event.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.MoreOptionsButton
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.feature.feed.components.event.previewEventTileUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
internal fun EventDetailsTopBar(
    lazyListState: LazyListState,
    event: EventTileUiModel,
    onBackClick: () -> Unit = { },
    onMoreOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = { }
) {
    // Progress 0 means a clear bar and 1 means a solid bar; rememberSaveable keeps the value when
    // the screen is recreated.
    val colorProgress = rememberSaveable { mutableFloatStateOf(0f) }

    // The background fills in with progress, so a fraction of 0.5 gives a colour halfway between
    // transparent and bgPrimaryAlt.
    val backgroundColor = lerp(
        start = Color.Transparent,
        stop = VallelixTheme.colorScheme.bgPrimaryAlt,
        fraction = colorProgress.floatValue
    )

    // This runs the opposite way to the background, so the buttons keep a light container while
    // the bar is clear and lose it once the bar is solid.
    val buttonContainerColor = lerp(
        start = VallelixTheme.colorScheme.alphaWhite80,
        stop = Color.Transparent,
        fraction = colorProgress.floatValue
    )

    // Keyed on the list state, so the collector restarts only when a different LazyListState is
    // passed in.
    LaunchedEffect(lazyListState) {
        // Pairing offset and index makes the flow emit when either one changes, such as when the
        // index moves past 0 while the offset stays the same.
        snapshotFlow { lazyListState.firstVisibleItemScrollOffset to lazyListState.firstVisibleItemIndex }
            .collect { (firstVisibleItemOffset, firstVisibleItemIndex) ->
                // Fade in over the first 50px of the first item, fully shown once scrolled past it
                colorProgress.floatValue = if (firstVisibleItemIndex == 0) {
                    // For example, an offset of 25 gives a progress of 0.5.
                    firstVisibleItemOffset / 50f
                } else {
                    1f
                }
            }
    }

    Surface(color = backgroundColor) {
        // The status-bar inset padding keeps the buttons and title below the status bar, while the
        // Surface background still reaches behind it.
        Row(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingLg
                ),
            horizontalArrangement = Arrangement.spacedBy(space = VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NavigationBackButton(
                modifier = Modifier
                    .size(24.dp),
                onClick = onBackClick,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = buttonContainerColor,
                    contentColor = VallelixTheme.colorScheme.fgQuinary
                )
            )

            // weight(1f) gives the title all leftover width, which pushes the lock icon and menu
            // button to the end. The alpha makes the title appear as the bar fills.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alpha(colorProgress.floatValue),
                text = event.title,
                style = VallelixTheme.typography.textSmSemibold,
                color = VallelixTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            // The lock icon appears only for locked events; otherwise the menu button sits
            // straight after the title.
            if (event.restrictionState.isLocked) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock_locked),
                    contentDescription = "Locked",
                    modifier = Modifier.size(16.dp),
                    tint = VallelixTheme.colorScheme.fgQuarterary
                )
            }

            // The button gets the whole event model and passes the chosen action's data to
            // onMoreOptionsClick.
            MoreOptionsButton(
                modifier = Modifier.size(24.dp),
                model = event,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = buttonContainerColor
                ),
                onActionClick = onMoreOptionsClick
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // A new LazyListState starts at the top, so the preview shows the fully clear state with
        // progress 0.
        EventDetailsTopBar(
            lazyListState = remember { LazyListState() },
            event = previewEventTileUiModel,
        )
    }
}

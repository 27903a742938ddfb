package com.vallelix.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Translatable

/** Rows from the end of a list at which the next page is asked for. */
private const val LOAD_MORE_THRESHOLD = 5

/**
 * Clickable without the ripple or any other press indication.
 */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/**
 * Marks translated content with a line at its start edge; untranslated content is left as is.
 */
fun Modifier.translationIndicator(model: Translatable): Modifier = composed {
    if (model.isTranslationActive) {
        val color = VallelixTheme.colorScheme.borderBrand
        drawBehind {
            val strokeWidth = 2.dp.toPx()
            drawLine(color, Offset(strokeWidth / 2, 0f), Offset(strokeWidth / 2, size.height), strokeWidth)
        }.padding(start = 8.dp)
    } else {
        this
    }
}

/**
 * True when more items may be loaded (hasMore), none are loading now, and the last visible row is
 * within LOAD_MORE_THRESHOLD rows of the end. Read it inside derivedStateOf, so scrolling is
 * tracked.
 */
fun LazyListState.shouldLoadMore(isLoading: Boolean, hasMore: Boolean): Boolean {
    if (isLoading || !hasMore) return false
    val totalItemsCount = layoutInfo.totalItemsCount
    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
    return lastVisibleIndex >= totalItemsCount - LOAD_MORE_THRESHOLD
}

/**
 * Scrolls so the item at index is fully shown; does nothing when it already is.
 */
suspend fun LazyListState.ensureItemVisible(index: Int) {
    val info = layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index }
    val fullyVisible = item != null &&
        item.offset >= info.viewportStartOffset &&
        item.offset + item.size <= info.viewportEndOffset
    if (!fullyVisible) animateScrollToItem(index)
}

/**
 * Sp that ignore the user's font scale ("fixed sp"), for text that must keep its size, such as
 * labels inside icons.
 */
val Int.fsp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

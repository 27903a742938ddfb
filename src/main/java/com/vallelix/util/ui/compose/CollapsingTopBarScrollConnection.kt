/*
 * Collapses and expands a header from nested scroll events, keeping its offset between minOffset
 * and maxOffset and placing the list at expandedHeightPx plus that offset. Drags go through
 * onPreScroll and onPostScroll into updateOffsets, which clamps the offset and writes the shared
 * state; onPreScroll may first scroll an optional header ScrollState. Flings instead animate the
 * offset to one end through animateToTarget.
 */
package com.vallelix.util.ui.compose

import androidx.compose.animation.core.animate
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

class CollapsingTopBarScrollConnection(
    private val state: CollapsingTopBarScrollConnectionState,
    private val headerScrollState: ScrollState? = null,
    private val coroutineScope: CoroutineScope
) : NestedScrollConnection {
    /**
     * Negative: with expanded 300 and collapsed 100 it is -200, where only the collapsed height
     * shows.
     */
    private val minOffset = -state.expandedHeightPx + state.collapsedHeightPx
    private var maxOffset: Float = 0f
    private var animationJob: Job? = null
    private var headerStateAnimationJob: Job? = null

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val delta = available.y
        // Negative available.y means content moving up, so a downward leftover here is one the
        // content could not use, and it expands the header.
        if (delta > 0) return updateOffsets(delta)
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y

        // When scrolling up and header is not fully scrolled, scroll the header first
        if (delta < 0 && headerScrollState != null && headerScrollState.canScrollForward) {
            // Cancel any previous animation
            headerStateAnimationJob?.cancel()

            // The whole delta is reported consumed at once while the header scrolls
            // asynchronously, so the list does not move meanwhile.
            headerStateAnimationJob = coroutineScope.launch {
                headerScrollState.scrollBy(abs(delta))
            }

            return Offset(0f, delta)
        }

        val isExpandOnScrollUp = delta > 0 && state.isExpandImmediatelyOnScrollUp
        val isCollapseOnScrollDown = delta > 0 && !isHeaderFullyCollapsed()

        // Upward deltas always go to the header first; downward ones do so before the content only
        // when expanding immediately or while not fully collapsed.
        if (delta < 0 || isExpandOnScrollUp || isCollapseOnScrollDown) {
            return updateOffsets(delta)
        }
        return Offset.Zero
    }

    private fun updateOffsets(delta: Float): Offset {
        val lastHeaderYOffsetPx = state.headerYOffsetPx
        // E.g. offset -150, delta -80, minOffset -200: clamped to -200, so only -50 is reported
        // consumed and the rest passes on.
        val newHeaderOffset = (state.headerYOffsetPx + delta).coerceIn(minOffset, maxOffset)
        state.setHeaderYOffsetPx(newHeaderOffset)
        state.setScrollableListYOffsetPx(state.expandedHeightPx + state.headerYOffsetPx)

        // Update scroll enabled state based on current offset
        state.setIsHeaderUserScrollEnabled(newHeaderOffset > minOffset)

        val consumedDelta = state.headerYOffsetPx - lastHeaderYOffsetPx
        return Offset(0f, consumedDelta)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // With immediate expansion, flings are left entirely to the content.
        if (state.isExpandImmediatelyOnScrollUp) return Velocity.Zero
        // Scrolling up and the header is not fully scrolled, keep the header scrolled
        if (available.y < 0 && headerScrollState != null && headerScrollState.canScrollForward) {
            headerStateAnimationJob?.cancel()

            headerStateAnimationJob = coroutineScope.launch {
                // Scrolling by maxValue reaches the header's end, since scrollBy stops at the
                // bound.
                headerScrollState.scrollBy(headerScrollState.maxValue.toFloat())
            }
        }

        val canScrollUp = available.y < 0 && !isHeaderFullyCollapsed()
        if (canScrollUp) {
            animateToTarget(minOffset, available.y)
            // Returning the full velocity keeps the content from flinging while the header
            // collapses.
            return available
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (state.isExpandImmediatelyOnScrollUp) return Velocity.Zero
        val canScrollDown = available.y > 0 && !isHeaderFullyExpanded()

        return if (canScrollDown) {
            animateToTarget(maxOffset, available.y)
            available
        } else Velocity.Zero
    }

    private fun animateToTarget(targetValue: Float, initialVelocity: Float) {
        animationJob?.cancel()
        // Launched without waiting, so the fling callbacks return before the animation ends; each
        // frame writes the same offset, list position and scroll flag as updateOffsets.
        animationJob = coroutineScope.launch {
            animate(
                initialValue = state.headerYOffsetPx,
                targetValue = targetValue,
                initialVelocity = initialVelocity
            ) { value, _ ->
                state.setHeaderYOffsetPx(value)
                state.setScrollableListYOffsetPx(state.expandedHeightPx + state.headerYOffsetPx)

                // Update scroll enabled state during animation
                state.setIsHeaderUserScrollEnabled(value > minOffset)
            }
        }
    }

    /**
     * Using <= and >= lets offsets at either clamp bound count as reached.
     */
    private fun isHeaderFullyCollapsed() = state.headerYOffsetPx <= minOffset
    private fun isHeaderFullyExpanded() = state.headerYOffsetPx >= maxOffset
}

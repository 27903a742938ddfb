/*
 * Holds the scroll position of a collapsing top bar as Compose snapshot state: the expanded and
 * collapsed heights, the header and list offsets, a derived visibility progress and two flags.
 * Composables read the values through public read-only properties, which delegate to private state
 * holders, and only the internal setters change them. Setting the header offset also recomputes
 * the visibility progress, so that progress tracks the header and is never set on its own. The
 * companion's Saver copies all seven values into a Parcelable snapshot and rebuilds the state
 * through the constructor.
 */
package com.vallelix.util.ui.compose

import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.math.absoluteValue
import kotlinx.parcelize.Parcelize

/**
 *  A State implementation for nested scroll state used in [CollapsingTopBarScrollConnection]
 */
class CollapsingTopBarScrollConnectionState(
    expandedHeightPx: Float,
    collapsedHeightPx: Float = 0f,
    headerYOffsetPx: Float = 0f,
    topBarVisibilityProgress: Float,
    scrollableListYOffsetPx: Float = expandedHeightPx,
    isExpandImmediatelyOnScrollUp: Boolean = false,
    isHeaderUserScrollEnabled: Boolean = true,
) {
    companion object {
        /**
         * The restore step passes the saved progress straight to the constructor rather than
         * recomputing it from the header offset. Each Saveable field is matched by a named
         * argument, so a new constructor parameter needs a field here too, or it falls back to its
         * default after restoration.
         */
        val Saver: Saver<CollapsingTopBarScrollConnectionState, *> =
            Saver(
                save = {
                    Saveable(
                        expandedHeightPx = it.expandedHeightPx,
                        collapsedHeightPx = it.collapsedHeightPx,
                        isExpandImmediatelyOnScrollUp = it.isExpandImmediatelyOnScrollUp,
                        headerYOffsetPx = it.headerYOffsetPx,
                        scrollableListYOffsetPx = it.scrollableListYOffsetPx,
                        isHeaderUserScrollEnabled = it.isHeaderUserScrollEnabled,
                        topBarVisibilityProgress = it.topBarVisibilityProgress
                    )
                },
                restore = {
                    val saveable = it
                    CollapsingTopBarScrollConnectionState(
                        expandedHeightPx = saveable.expandedHeightPx,
                        collapsedHeightPx = saveable.collapsedHeightPx,
                        headerYOffsetPx = saveable.headerYOffsetPx,
                        scrollableListYOffsetPx = saveable.scrollableListYOffsetPx,
                        isExpandImmediatelyOnScrollUp = saveable.isExpandImmediatelyOnScrollUp,
                        isHeaderUserScrollEnabled = saveable.isHeaderUserScrollEnabled,
                        topBarVisibilityProgress = saveable.topBarVisibilityProgress
                    )
                }
            )

        // saver pattern allows automatic state saving & restoration
        @Parcelize
        data class Saveable(
            val expandedHeightPx: Float,
            val collapsedHeightPx: Float,
            val isExpandImmediatelyOnScrollUp: Boolean,
            val headerYOffsetPx: Float,
            val scrollableListYOffsetPx: Float,
            val isHeaderUserScrollEnabled: Boolean,
            val topBarVisibilityProgress: Float
        ) : Parcelable
    }

    /**
     * mutableFloatStateOf keeps the primitive float without boxing, and any composition or layout
     * that reads a delegated property is invalidated when the value changes.
     */
    private val expandedHeightPxState = mutableFloatStateOf(expandedHeightPx)
    private val collapsedHeightPxState = mutableFloatStateOf(collapsedHeightPx)
    private val isExpandImmediatelyOnScrollUpState = mutableStateOf(isExpandImmediatelyOnScrollUp)
    private val isHeaderUserScrollEnabledState = mutableStateOf(isHeaderUserScrollEnabled)

    /**
     * These are read-only delegates, so outside code cannot write the state directly and must go
     * through the internal setters.
     */
    val collapsedHeightPx: Float by collapsedHeightPxState
    val expandedHeightPx: Float by expandedHeightPxState

    private val headerYOffsetPxState = mutableFloatStateOf(headerYOffsetPx)
    val headerYOffsetPx: Float by headerYOffsetPxState

    /**
     * When no value is given, the constructor defaults this offset to expandedHeightPx, which
     * places the list at the full expanded header height.
     */
    private val scrollableListYOffsetPxState = mutableFloatStateOf(scrollableListYOffsetPx)
    val scrollableListYOffsetPx: Float by scrollableListYOffsetPxState

    private val topBarVisibilityProgressState = mutableFloatStateOf(topBarVisibilityProgress)
    val topBarVisibilityProgress: Float by topBarVisibilityProgressState

    val isExpandImmediatelyOnScrollUp: Boolean by isExpandImmediatelyOnScrollUpState
    val isHeaderUserScrollEnabled: Boolean by isHeaderUserScrollEnabledState

    private fun setCollapsedHeightPx(collapsedHeightPx: Float) {
        collapsedHeightPxState.floatValue = collapsedHeightPx
    }

    private fun setExpandedHeightPx(expandedHeightPx: Float) {
        expandedHeightPxState.floatValue = expandedHeightPx
    }

    /**
     * This setter writes only the raw offset; the internal setHeaderYOffsetPx calls it and also
     * updates the progress, so the progress stays in step with the offset.
     */
    private fun setHeaderYOffsetPxState(headerYOffsetPx: Float) {
        headerYOffsetPxState.floatValue = headerYOffsetPx
    }

    private fun setScrollableListYOffsetPxState(scrollableListYOffset: Float) {
        scrollableListYOffsetPxState.floatValue = scrollableListYOffset
    }

    private fun setTopBarVisibilityProgress(topBarVisibilityProgress: Float) {
        topBarVisibilityProgressState.floatValue = topBarVisibilityProgress
    }

    private fun setExpandImmediatelyOnScrollUp(isExpandImmediatelyOnScrollUp: Boolean) {
        isExpandImmediatelyOnScrollUpState.value = isExpandImmediatelyOnScrollUp
    }

    private fun setHeaderUserScrollEnabled(isHeaderUserScrollEnabled: Boolean) {
        isHeaderUserScrollEnabledState.value = isHeaderUserScrollEnabled
    }

    /**
     * Sets the offset of column header (expanded part)
     * relative to the [CollapsingTopBarScrollConnection] top start and updates the top bar
     * visibility progress, which is complete once scrolled 30% of the expanded height out
     */
    internal fun setHeaderYOffsetPx(offsetPx: Float) {
        // The offset is stored exactly as given, without clamping; only the derived progress is
        // bounded.
        setHeaderYOffsetPxState(offsetPx)

        // the progress saturates before the header is fully collapsed
        val info = offsetPx.absoluteValue / (expandedHeightPx * 0.3f)
        // The sign of the offset is ignored. For example, with expandedHeightPx = 400 the divisor
        // is 120, so an offset of -60 gives 0.5 and -200 gives about 1.67, which is coerced to 1.
        // With expandedHeightPx = 0, any nonzero offset divides to infinity and coerces to 1.
        val progress = info.coerceIn(0f, 1f)
        setTopBarVisibilityProgress(progress)
    }

    /**
     * Sets the offset of the column list (lazy/scrollable child list)
     * relative to the [CollapsingTopBarScrollConnection] top start
     */
    internal fun setScrollableListYOffsetPx(offsetPx: Float) {
        // The list offset is stored unchanged, with no clamping and no effect on the progress.
        setScrollableListYOffsetPxState(offsetPx)
    }

    /**
     * Sets the header current user scroll ability. true if user currently can
     * scroll the header up/down and reveal the collapsed header items
     */
    internal fun setIsHeaderUserScrollEnabled(enabled: Boolean) {
        // This only passes the flag through; callers decide when header scrolling is allowed.
        setHeaderUserScrollEnabled(enabled)
    }
}

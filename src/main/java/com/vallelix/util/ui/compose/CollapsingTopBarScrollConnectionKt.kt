/*
 * Builds the collapsing header state and keeps it across recreation through its Saver.
 */
@file:JvmName("CollapsingTopBarScrollConnectionKt")

package com.vallelix.util.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberCollapsingTopBarScrollConnectionState(
    expandedHeightPx: Float,
    collapsedHeightPx: Float = 0f,
    isExpandImmediatelyOnScrollUp: Boolean = false
): CollapsingTopBarScrollConnectionState {
    // Changing either height or the flag discards the saved state and builds a fresh one.
    return rememberSaveable(
        expandedHeightPx,
        collapsedHeightPx,
        isExpandImmediatelyOnScrollUp,
        saver = CollapsingTopBarScrollConnectionState.Saver
    ) {
        // Arguments are positional, so any change to the constructor's parameter order must be
        // matched here.
        CollapsingTopBarScrollConnectionState(
            expandedHeightPx,
            collapsedHeightPx,
            0f,
            0f,
            expandedHeightPx,
            isExpandImmediatelyOnScrollUp,
            true
        )
    }
}

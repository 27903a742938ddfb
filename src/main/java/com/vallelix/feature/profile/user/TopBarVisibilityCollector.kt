/*
 * Turns each emitted pair (scroll offset first, then item index) into a 0–1 top bar visibility
 * progress in shared float state. The progress stays at 1 while the header height state is zero or
 * the list has scrolled past item 0.
 */
package com.vallelix.feature.profile.user

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

internal class TopBarVisibilityCollector(
    private val profileHeaderHeight: MutableFloatState,
    private val topBarVisibilityProgress: MutableFloatState,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (firstVisibleItemScrollOffset, firstVisibleItemIndex) = value
        // Animate the top bar only while the first item is visible.
        val scrollProgress = if (firstVisibleItemIndex == 0 && profileHeaderHeight.floatValue > 0f) {
            val progressZoneBottom = profileHeaderHeight.floatValue * 0.3f
            // Progress reaches 1 after scrolling 30% of the header. For example, a height of 200
            // gives a 60 px zone, so an offset of 30 yields 0.5 and an offset of 90 yields 1.5,
            // which is then clamped to 1.
            firstVisibleItemScrollOffset / progressZoneBottom
        } else {
            1f
        }
        topBarVisibilityProgress.floatValue = scrollProgress.coerceIn(0f, 1f)
    }
}

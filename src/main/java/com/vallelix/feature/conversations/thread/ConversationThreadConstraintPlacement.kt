/*
 * Places children that were already measured: performLayout runs with both the measurer and the
 * placement scope as receivers, positioning each Placeable from the map filled during measure.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConversationThreadConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            with(scope) {
                performLayout(measurables, placeableMap)
            }
        }
    }
}

/*
 * Measures and places the thread's children through Measurer2 and the constraint set, then hands
 * placement to ConversationThreadConstraintPlacement with the placeables produced here. Inside
 * measure it reads the content tracker and the remeasure flag, so a write to either runs this
 * policy again.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class ConversationThreadConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map on every pass; performMeasure fills it, and placement reads it afterwards.
        val placeableMap = mutableMapOf<Measurable, Placeable>()

        contentTracker.value // tracking for changes

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Only read, never used: after ConversationThreadRemeasureAction toggles this flag, the
        // layout measures again.
        remeasureRequesterState.value // tracking for remeasure requests

        // The layout takes the size that performMeasure computed from the incoming constraints.
        return layout(size.width, size.height) {
            ConversationThreadConstraintPlacement(
                measurer = measurer,
                measurables = measurables,
                placeableMap = placeableMap
            )
                .invoke(this)
        }
    }
}

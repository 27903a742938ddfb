/*
 * Hands each gesture on the reaction popup to ReactionHelpers.checkHitPointsOnTap, together with
 * the popup's x position, the float range mapped to each reaction, and the callbacks for hovering,
 * selecting and showing the popup.
 */
package com.vallelix.composable.button.reaction

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType

internal class ReactionPopupPointerHandler(
    private val popupPositionX: Float,
    private val hitPoints: Map<ReactionType, ClosedFloatingPointRange<Float>>,
    private val hoveredReaction: ReactionType?,
    private val hoveredReactionCallback: (ReactionType?) -> Unit,
    private val onSelectReaction: (ReactionType, Boolean) -> Unit,
    private val showPopupCallback: (Boolean) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // Only the first event of each gesture is checked. awaitEachGesture then waits until
            // every pointer lifts before it starts the next gesture.
            val event = awaitPointerEvent()

            ReactionHelpers.checkHitPointsOnTap(
                event,
                popupPositionX,
                hitPoints,
                hoveredReaction,
                hoveredReactionCallback,
                onSelectReaction,
                showPopupCallback
            )
        }
    }
}

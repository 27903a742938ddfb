/*
 * Turns pointer input on the reaction button into three outcomes: a press ripple, a request to
 * show the popup, and a LIKE selection. A long press only sets the shared isShowPopup state, which
 * the code that holds that state reads. A tap reports whether a reaction was set before.
 */
package com.vallelix.composable.button.reaction

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType

internal class ReactionButtonPointerHandler(
    private val isShowPopup: MutableState<Boolean>,
    private val config: ReactionButtonConfig,
    private val interactionSource: MutableInteractionSource,
    private val onSelectReaction: (ReactionType, Boolean) -> Unit,
    private val reactionType: ReactionType?
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = {
                if (config.showRipple) {
                    val press = PressInteraction.Press(it)
                    interactionSource.emit(press)
                    // The release is emitted whether the press ended or was cancelled, so the
                    // ripple never stays pressed.
                    tryAwaitRelease()
                    interactionSource.emit(PressInteraction.Release(press))
                }
            },
            onLongPress = { isShowPopup.value = true },
            onTap = { onSelectReaction(ReactionType.LIKE, reactionType == null) }
        )
    }
}

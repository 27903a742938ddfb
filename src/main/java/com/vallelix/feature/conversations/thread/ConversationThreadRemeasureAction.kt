/*
 * Forces a new measure pass: flipping the flag changes state that the measure policy reads, and
 * marking the constraint set dirty makes it apply its constraints again.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class ConversationThreadRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.setKnownDirty(true)
    }
}

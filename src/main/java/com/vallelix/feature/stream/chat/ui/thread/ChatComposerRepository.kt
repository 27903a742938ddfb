/*
 * Keeps the composer's visibility in one state flow that starts as Visible. The update method
 * writes to it, and the getter gives a read-only view of that same flow.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatComposerRepository {

    private val mutableComposerVisibilityState: MutableStateFlow<ComposerVisibilityState> =
        MutableStateFlow(ComposerVisibilityState.Visible)

    /**
     * Setting a value equal to the current one emits nothing, because a state flow skips equal
     * updates.
     */
    fun updateComposerVisibilityState(phase: ComposerVisibilityState) {
        mutableComposerVisibilityState.value = phase
    }

    val composerVisibilityStateFlow: StateFlow<ComposerVisibilityState>
        get() = mutableComposerVisibilityState.asStateFlow()
}

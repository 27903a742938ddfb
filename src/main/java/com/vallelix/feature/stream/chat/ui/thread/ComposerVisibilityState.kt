/*
 * Names three composer states: shown, or hidden until typing starts or until typing ends.
 */
package com.vallelix.feature.stream.chat.ui.thread

sealed class ComposerVisibilityState {
    data object Visible : ComposerVisibilityState()
    data object HiddenWaitingForTypingStart : ComposerVisibilityState()
    data object HiddenWaitingForTypingEnd : ComposerVisibilityState()
}

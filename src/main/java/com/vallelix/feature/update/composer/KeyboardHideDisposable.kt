/*
 * Hides the software keyboard when a DisposableEffect using it is disposed; a null controller does
 * nothing.
 */
package com.vallelix.feature.update.composer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideDisposable(
    private val keyboardController: SoftwareKeyboardController?
) : DisposableEffectResult {
    override fun dispose() {
        keyboardController?.hide()
    }
}

/*
 * Composer action that records whether the user acknowledged that formatting will be lost.
 */
package com.vallelix.util.uiactions

data class SetLoseFormattingAcknowledged(val isAcknowledged: Boolean) : ComposerUiAction

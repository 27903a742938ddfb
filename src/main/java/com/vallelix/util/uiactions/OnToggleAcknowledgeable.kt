package com.vallelix.util.uiactions

/**
 * Represents the user action to set the `isAcknowledgeable` property of a compose post element.
 */
public data class OnToggleAcknowledgeable(val isAcknowledgeable: Boolean) : ComposerUiAction

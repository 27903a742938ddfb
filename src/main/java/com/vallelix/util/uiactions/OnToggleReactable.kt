package com.vallelix.util.uiactions

/**
 * Represents the user action to set the `isReactable` property of a compose post element.
 */
public data class OnToggleReactable(val isReactable: Boolean) : ComposerUiAction

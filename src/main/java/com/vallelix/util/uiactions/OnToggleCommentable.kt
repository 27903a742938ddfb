package com.vallelix.util.uiactions

/**
 * Represents the user action to set the `isCommentable` property of a compose post element.
 */
public data class OnToggleCommentable(val isCommentable: Boolean) : ComposerUiAction

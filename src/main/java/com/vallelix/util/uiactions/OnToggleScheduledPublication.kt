package com.vallelix.util.uiactions

/**
 * Represents the user action to toggle scheduled publication of a compose post/event element.
 */
public data class OnToggleScheduledPublication(val isScheduled: Boolean) : ComposerUiAction

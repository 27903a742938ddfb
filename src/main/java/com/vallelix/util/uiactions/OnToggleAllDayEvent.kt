package com.vallelix.util.uiactions

/**
 * Represents the user action to toggle whether a compose event element lasts all day.
 */
public data class OnToggleAllDayEvent(val isAllDayEvent: Boolean) : ComposerUiAction

package com.vallelix.util.uiactions

/**
 * The user asked to leave the screen (the back button of the top bar or the system).
 */
data object OnBack : UiAction

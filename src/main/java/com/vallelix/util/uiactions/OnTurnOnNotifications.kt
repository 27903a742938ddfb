/*
 * Stateless UiAction singleton, not a ComposerUiAction, requesting that notifications be turned
 * on.
 */
package com.vallelix.util.uiactions

public data object OnTurnOnNotifications : UiAction

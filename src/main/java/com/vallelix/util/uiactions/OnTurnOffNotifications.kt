/*
 * Stateless UiAction singleton, not a ComposerUiAction, requesting that notifications be turned
 * off.
 */
package com.vallelix.util.uiactions

public data object OnTurnOffNotifications : UiAction

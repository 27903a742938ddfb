/*
 * Singleton action asking to dismiss the keyboard; it implements UiAction directly, not the
 * composer-only interface.
 */
package com.vallelix.util.uiactions

data object DismissKeyboard : UiAction

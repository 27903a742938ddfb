/*
 * Generic refresh singleton; it implements UiAction rather than the sealed composer interface.
 */
package com.vallelix.util.uiactions

data object OnRefresh : UiAction

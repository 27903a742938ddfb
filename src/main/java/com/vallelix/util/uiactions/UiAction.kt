/*
 * Marker interface with no members, used as a common type for UI actions.
 */
package com.vallelix.util.uiactions

interface UiAction

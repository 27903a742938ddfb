/*
 * Sealed, so every implementation must sit in this package and module, which lets a
 * when-expression over composer actions be exhaustive.
 */
package com.vallelix.util.uiactions

sealed interface ComposerUiAction : UiAction

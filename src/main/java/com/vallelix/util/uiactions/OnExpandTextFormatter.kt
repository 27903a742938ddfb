/*
 * Composer action with no data that expands the text formatter, paired with
 * OnDismissTextFormatter.
 */
package com.vallelix.util.uiactions

data object OnExpandTextFormatter : ComposerUiAction

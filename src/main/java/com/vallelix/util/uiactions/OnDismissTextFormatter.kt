/*
 * Composer action with no data that closes the text formatter, paired with OnExpandTextFormatter.
 */
package com.vallelix.util.uiactions

data object OnDismissTextFormatter : ComposerUiAction

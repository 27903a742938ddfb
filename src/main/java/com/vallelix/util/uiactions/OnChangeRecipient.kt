/*
 * Composer action with no payload, requesting a change of recipient.
 */
package com.vallelix.util.uiactions

data object OnChangeRecipient : ComposerUiAction

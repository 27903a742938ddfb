/*
 * Converts a composer visibility state into a result: only Visible maps to true, and every other
 * state maps to false.
 */
package com.vallelix.feature.stream.chat.ui.thread

internal fun ComposerVisibilityState.toComposerVisibilityChanged() =
    ChatThreadResult.ComposerVisibilityChanged(this is ComposerVisibilityState.Visible)

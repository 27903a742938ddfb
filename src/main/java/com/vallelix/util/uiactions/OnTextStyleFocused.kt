package com.vallelix.util.uiactions

import com.vallelix.ui.view.markdown.MarkdownEditText

/**
 * Represents the event where the active text-styles change.
 */
public data class OnTextStyleFocused(val types: Set<MarkdownEditText.TextStyle>) : ComposerUiAction

package com.vallelix.feature.compose.composerbar

import com.vallelix.viewmodel.rx.Result

sealed class ComposerBarResult : Result {
    data object ExpandTextFormatter : ComposerBarResult()
    data object DismissTextFormatter : ComposerBarResult()

    /**
     * Adding and removing a format are separate results, while the matching action uses one class
     * with an isChecked flag.
     */
    data class TextFormatSelected(val type: TextFormatItemType) : ComposerBarResult()
    data class TextFormatRemoved(val type: TextFormatItemType) : ComposerBarResult()
    data object ClearTextFormat : ComposerBarResult()
    /**
     * Holds TextFormatItemType values, not the editor's MarkdownEditText.TextStyle values.
     */
    data class OnTextFormatFocused(val types: Set<TextFormatItemType>) : ComposerBarResult()
}

package com.vallelix.feature.compose.composerbar

import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.viewmodel.rx.Action

/**
 * User intents from the composer bar; the reducer turns them into ComposerBarResult values.
 */
sealed class ComposerBarAction : Action {
    data object OnExpandTextFormatter : ComposerBarAction()
    data object OnDismissTextFormatter : ComposerBarAction()
    /**
     * isChecked tells whether the format is being switched on or off.
     */
    data class SelectTextFormat(val type: TextFormatItemType, val isChecked: Boolean) : ComposerBarAction()
    /**
     * Carries the editor's MarkdownEditText styles at the cursor, not formatter item types.
     */
    data class OnTextStyleFocused(val types: Set<MarkdownEditText.TextStyle>) : ComposerBarAction()
}

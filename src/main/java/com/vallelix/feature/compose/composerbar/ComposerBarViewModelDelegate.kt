/*
 * Handles composer bar formatting in two directions. The four public methods each wrap their
 * arguments in a ComposerBarAction and pass it to postAction. getComposerBarStateForResult folds a
 * ComposerBarResult into a new ComposerBarState by choosing one private reducer. Every reducer
 * copies the map or the state instead of changing prevState, so callers must pass the latest state
 * and keep the returned one.
 */
package com.vallelix.feature.compose.composerbar

import com.vallelix.feature.compose.composerbar.TextFormatItemType.ORDERED_LIST
import com.vallelix.feature.compose.composerbar.TextFormatItemType.UNORDERED_LIST
import com.vallelix.ui.view.markdown.MarkdownEditText

interface ComposerBarViewModelDelegate {

    fun selectTextFormat(type: TextFormatItemType, isChecked: Boolean)
    fun onTextStyleFocused(types: Set<MarkdownEditText.TextStyle>)
    fun expandTextFormatter()
    fun dismissTextFormatter()

    fun getComposerBarStateForResult(prevState: ComposerBarState, result: ComposerBarResult): ComposerBarState

    @Suppress("TooManyFunctions")
    class Impl : ComposerBarViewModelDelegate {

        /**
         * Must be assigned before any of the four action methods runs; otherwise Kotlin throws
         * UninitializedPropertyAccessException on the first call.
         */
        lateinit var postAction: (ComposerBarAction) -> Unit

        override fun selectTextFormat(type: TextFormatItemType, isChecked: Boolean) {
            postAction(ComposerBarAction.SelectTextFormat(type, isChecked))
        }

        override fun onTextStyleFocused(types: Set<MarkdownEditText.TextStyle>) {
            postAction(ComposerBarAction.OnTextStyleFocused(types))
        }

        override fun expandTextFormatter() {
            postAction(ComposerBarAction.OnExpandTextFormatter)
        }

        override fun dismissTextFormatter() {
            postAction(ComposerBarAction.OnDismissTextFormatter)
        }

        /**
         * Expand and dismiss change only isTextFormatActive. The other four results rewrite only
         * textFormatCheckState.
         */
        override fun getComposerBarStateForResult(prevState: ComposerBarState, result: ComposerBarResult) =
            when (result) {
                ComposerBarResult.ClearTextFormat -> getComposerBarStateForClearTextFormat(prevState)
                ComposerBarResult.DismissTextFormatter -> getComposerBarStateForDismissTextFormatter(prevState)
                ComposerBarResult.ExpandTextFormatter -> getComposerBarStateForExpandTextFormatter(prevState)
                is ComposerBarResult.OnTextFormatFocused ->
                    getComposerBarStateForTextFormatFocused(prevState, result.types)
                is ComposerBarResult.TextFormatSelected ->
                    getComposerBarStateForTextFormatSelected(prevState, result.type)
                is ComposerBarResult.TextFormatRemoved ->
                    getComposerBarStateForTextFormatRemoved(prevState, result.type)
            }

        private fun getComposerBarStateForTextFormatSelected(
            prevState: ComposerBarState,
            selectedTextFormat: TextFormatItemType
        ): ComposerBarState {
            // The two list types are kept mutually exclusive. For example, selecting ORDERED_LIST
            // while UNORDERED_LIST is true gives ORDERED_LIST=true and UNORDERED_LIST=false, and
            // BOLD, ITALIC and STRIKETHROUGH keep their previous values.
            val textFormatCheckState = prevState.textFormatCheckState.toMutableMap()
            textFormatCheckState[selectedTextFormat] = true

            // unset ordered/unordered list check state
            if (selectedTextFormat == ORDERED_LIST) {
                textFormatCheckState[UNORDERED_LIST] = false
            } else if (selectedTextFormat == UNORDERED_LIST) {
                textFormatCheckState[ORDERED_LIST] = false
            }

            return prevState.copy(textFormatCheckState = textFormatCheckState)
        }

        private fun getComposerBarStateForTextFormatRemoved(
            prevState: ComposerBarState,
            selectedTextFormat: TextFormatItemType
        ): ComposerBarState {
            val textFormatCheckState = prevState.textFormatCheckState.toMutableMap()
            // Only the named type is turned off, and the opposite list type is left as it was. A
            // type that has no key yet gains an explicit false entry.
            textFormatCheckState[selectedTextFormat] = false
            return prevState.copy(textFormatCheckState = textFormatCheckState)
        }

        private fun getComposerBarStateForClearTextFormat(prevState: ComposerBarState) =
            prevState.copy(
                textFormatCheckState = TextFormatItemType.entries.associateWith { false }
            )

        private fun getComposerBarStateForExpandTextFormatter(prevState: ComposerBarState) =
            prevState.copy(isTextFormatActive = true)

        private fun getComposerBarStateForDismissTextFormatter(prevState: ComposerBarState) =
            prevState.copy(isTextFormatActive = false)

        private fun getComposerBarStateForTextFormatFocused(
            prevState: ComposerBarState,
            textFormatItemTypes: Set<TextFormatItemType>
        ): ComposerBarState {
            val newTextFormatCheckState = prevState.textFormatCheckState.toMutableMap()
            // Every entry is overwritten, so the copied previous values never survive. For
            // example, types {BOLD, ORDERED_LIST} give true for those two and false for ITALIC,
            // STRIKETHROUGH and UNORDERED_LIST.
            TextFormatItemType.entries.forEach { textFormatItem ->
                newTextFormatCheckState[textFormatItem] = textFormatItem in textFormatItemTypes
            }
            return prevState.copy(textFormatCheckState = newTextFormatCheckState)
        }
    }
}

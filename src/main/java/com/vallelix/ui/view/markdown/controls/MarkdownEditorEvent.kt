/*
 * Sealed set of editor events, each a payload-free singleton object.
 */
package com.vallelix.ui.view.markdown.controls

sealed class MarkdownEditorEvent {
    data object OnBodyCleared : MarkdownEditorEvent()
    data object OnTextSelected : MarkdownEditorEvent()
}

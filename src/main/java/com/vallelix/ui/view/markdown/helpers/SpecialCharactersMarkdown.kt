package com.vallelix.ui.view.markdown.helpers

/**
 * Characters that markdown reads as markup of the styles the editor writes (emphasis, strike,
 * code, links); typed text escapes them with a backslash.
 */
enum class SpecialCharactersMarkdown(val charValue: Char) {
    BACKSLASH('\\'),
    ASTERISK('*'),
    UNDERSCORE('_'),
    TILDE('~'),
    BACKTICK('`'),
    OPEN_BRACKET('['),
    CLOSE_BRACKET(']'),
}

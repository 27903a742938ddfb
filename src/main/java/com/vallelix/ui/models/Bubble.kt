/*
 * Holds deprecated plain text, its AnnotatedString replacement and an optional integer icon.
 */
package com.vallelix.ui.models

import androidx.compose.ui.text.AnnotatedString

data class Bubble(
    @Deprecated("Use annotatedString")
    val text: CharSequence,
    val annotatedString: AnnotatedString,
    val icon: Int? = null,
)

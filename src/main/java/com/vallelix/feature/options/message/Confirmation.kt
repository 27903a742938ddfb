/*
 * Holds what a confirmation for a message option shows: title, body as plain and annotated text,
 * button label, optional date.
 */
package com.vallelix.feature.options.message

import androidx.compose.ui.text.AnnotatedString
import java.time.ZonedDateTime

data class Confirmation(
    val option: MessageOption,
    val text: Text,
    val date: ZonedDateTime? = null,
) {
    data class Text(
        val title: String,
        val bodyText: String,
        val confirmationButtonText: String,
        val bodyTextAnnotatedString: AnnotatedString,
    )
}

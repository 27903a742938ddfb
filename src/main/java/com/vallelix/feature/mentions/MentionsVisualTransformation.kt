/*
 * Highlights mention ranges in a text field's displayed text without changing its characters:
 * filter copies the input and styles each range from start to start plus length, and
 * MentionOffsetMap keeps offsets one to one.
 */
package com.vallelix.feature.mentions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.vallelix.module.data.model.domain.MentionModel

class MentionsVisualTransformation(
    val mentions: List<MentionModel>,
    val spanStyle: SpanStyle
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // No mentions means the input passes through uncopied.
        val transformedText = if (mentions.isEmpty()) {
            text
        } else {
            buildAnnotatedString {
                append(text)
                mentions.forEach { mention ->
                    addStyle(style = spanStyle, start = mention.start, end = mention.start + mention.length)
                }
            }
        }
        return TransformedText(
            transformedText,
            MentionOffsetMap()
        )
    }

    /**
     * Only styles are added, so offsets match both ways; offset 5 stays 5.
     */
    private class MentionOffsetMap : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            return offset
        }

        override fun transformedToOriginal(offset: Int): Int {
            return offset
        }
    }
}

/*
 * Stateless helpers that clamp an image aspect ratio, reduce two versions of a text field's
 * content to one contiguous edit, build a name with an optional pronoun as an annotated string,
 * and build a geo URI and a time-based composer message id.
 */
package com.vallelix.util

import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.vallelix.util.compose.addHighlightTextStringAnnotation
import com.vallelix.util.compose.addHighlightTextStyle
import com.vallelix.util.ui.compose.TextFieldValueChanges

object CommonUtils {

    fun getSafeRatio(height: Float, width: Float): Float {
        return if (width == 0f || height == 0f) {
            UiSize.defaultImageAspectRatio
        } else {
            val ratio = height / width
            // The result is width/height clamped to the range 2/3 to 2. For example, height 300
            // and width 100 give a ratio of 3, which returns 2/3, while height 100 and width 400
            // give 0.25, which returns 2.
            when {
                ratio > 3f / 2f -> 2f / 3f
                ratio < 1f / 2f -> 2f / 1f
                else -> width / height
            }
        }
    }

    fun getSafeRatio(height: Number, width: Number): Float = getSafeRatio(height.toFloat(), width.toFloat())

    fun createComposerMessageEid(): String {
        return "new_" + System.currentTimeMillis()
    }


    fun getTextFieldValueChange(previousText: String, currentText: String): TextFieldValueChanges {
        val start = previousText.commonPrefixWith(currentText).length
        // The suffix is taken only from the text after the shared prefix, so prefix and suffix
        // never overlap. For example, "abcd" to "abXd" gives start 2, end 1, one character removed
        // and one inserted.
        val end = previousText.substring(start).commonSuffixWith(currentText.substring(start)).length
        val changedStart = previousText.length - end - start
        val changedEnd = currentText.length - end - start

        return TextFieldValueChanges(currentText, start, changedStart, changedEnd)
    }

    fun buildUserNameAnnotatedString(
        name: String,
        pronoun: String?,
        pronounSpanStyle: SpanStyle
    ): AnnotatedString {
        return buildAnnotatedString {
            append(name)

            // A null pronoun leaves just the name; otherwise " (pronoun)" follows it.
            if (pronoun != null) {
                val formatPronoun = "($pronoun)"
                append(" ")
                append(formatPronoun)
                addHighlightTextStringAnnotation(formatPronoun)
                addHighlightTextStyle(pronounSpanStyle)
            }
        }
    }

    fun buildLocationUriString(location: String) = "geo:0,0?q=${Uri.encode(location)}"
}

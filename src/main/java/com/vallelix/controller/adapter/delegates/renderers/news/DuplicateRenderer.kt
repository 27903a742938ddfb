/*
 * Shows or hides a duplication notice for a Duplicatable item. When it is shown, the notice holds
 * a localized message with the original author's name in bold. The StringProvider format string
 * receives the name, or an empty string when it is null, and a StyleSpan is put on the first place
 * the name appears in the result.
 */
package com.vallelix.controller.adapter.delegates.renderers.news

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.Duplicatable
import com.vallelix.usecase.StringProvider

class DuplicateRenderer(
    private val duplicationContainerView: View,
    private val descriptionTextView: TextView,
    private val stringProvider: StringProvider,
) : Renderer<Duplicatable> {

    override fun render(item: Duplicatable) {
        duplicationContainerView.setVisible(item.isDuplicated)
        // A hidden notice keeps whatever text it showed before, because the description is not
        // cleared.
        if (!item.isDuplicated) return

        val fullString =
            String.format(stringProvider.duplicateMessageDescription, item.originalAuthorName.orEmpty())
        val spannableString = SpannableStringBuilder(fullString)
        // For the format "Duplicated from %s" and the name "Ann", the text is "Duplicated from
        // Ann", so the index is 16 and the end is 19. Because indexOf returns the first match, a
        // name that also appears earlier in the format text gets that earlier copy bolded. An
        // empty name gives index 0 and a zero-length span.
        val originalAuthorIdx = fullString.indexOf(item.originalAuthorName.orEmpty())
        val originalAuthorEnd = originalAuthorIdx + item.originalAuthorName.orEmpty().length
        if (originalAuthorIdx != -1 && originalAuthorEnd != -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                originalAuthorIdx,
                originalAuthorEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        descriptionTextView.text = spannableString
    }
}

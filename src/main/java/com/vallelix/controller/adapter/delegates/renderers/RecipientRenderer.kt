/*
 * Shows a recipients label tinted with the toolbar colours from NetworkColors. It hides the label
 * when there is no badge and dims the text from the badge's fade index onward.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.vallelix.ui.models.RecipientsBadge
import com.vallelix.util.NetworkColors

class RecipientRenderer(private val recipientLabelTextView: TextView) : Renderer<RecipientsBadge?> {

    /**
     * The tint is applied once per view, at construction, so render only changes visibility and
     * text.
     */
    init {
        with(NetworkColors.getInstance()) {
            with(recipientLabelTextView) {
                background.setColorFilter(toolbarBgColor, PorterDuff.Mode.SRC_ATOP)
                setTextColor(toolbarFgColor)
            }
        }
    }

    override fun render(item: RecipientsBadge?) {
        if (item == null) {
            recipientLabelTextView.visibility = View.GONE
            return
        }
        recipientLabelTextView.visibility = View.VISIBLE
        val span = SpannableString(item.recipients)
        // With recipients of length 12, a fadeStartIndex of 8 fades characters 8 to 11 to alpha
        // 153 of 255; an index of 12 or more adds no span.
        if (item.fadeStartIndex < item.recipients.length) {
            val fadedTextColor = ColorUtils.setAlphaComponent(recipientLabelTextView.currentTextColor, 153)
            span.setSpan(
                ForegroundColorSpan(fadedTextColor),
                item.fadeStartIndex,
                item.recipients.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        recipientLabelTextView.text = span
    }
}

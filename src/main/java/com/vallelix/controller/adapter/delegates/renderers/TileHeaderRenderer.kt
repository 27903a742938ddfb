/*
 * Builds a tile's header line: the author name with an optional pronoun, optionally followed by an
 * arrow icon and the recipient title. render picks one of three results: a bold posting-failed
 * message, a spannable title when an author id exists, or empty text. The title is built by
 * getTitleText, which calls getFormattedTitle; that joins name and recipient through HTML with an
 * inline arrow image and makes the trailing recipient part clickable. For user authors a second
 * click span over the whole title opens the author, so the two clickable ranges overlap.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.getDrawableCompat
import com.vallelix.extensions.setTintCompat
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAuthorPronoun
import com.vallelix.ui.models.HasPostingFailed
import com.vallelix.ui.models.HasRecipientTitle
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.RecipientTitle
import com.vallelix.util.UiUtils

import nl.vallelix.libema.R

class TileHeaderRenderer<T>(
    private val messageHeaderTextView: TextView,
    private val userClickListener: (String) -> Unit = {},
    private val recipientsClickListener: (T) -> Unit = {}

) : Renderer<T> where T : HasAuthor, T : HasRecipientTitle, T : HasAuthorPronoun {

    // Taken from the view and used for strings, colours, drawables and toasts.
    private val context: Context = messageHeaderTextView.context

    override fun render(item: T) {
        val authorEid = item.authorEid

        when {
            // Checked first, so a failed post shows the failure text even when an author id
            // exists.
            item is HasPostingFailed && item.isPostingFailed -> {
                messageHeaderTextView.text = getPostingFailedText()
                return
            }
            authorEid != null -> {
                messageHeaderTextView.setText(getTitleText(item, authorEid), TextView.BufferType.SPANNABLE)
                return
            }
            else -> {
                messageHeaderTextView.text = ""
            }
        }
    }

    private fun getPostingFailedText(): SpannableString {
        return SpannableString(context.resources.getString(R.string.POST_MESSAGE_TEXT_FAILED)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
        }
    }

    private fun getTitleText(item: T, authorEid: String): SpannableString {
        // A null or empty pronoun shows the name alone; name "A" with pronoun "they" gives "A
        // (they)".
        val text = if (item.pronoun.isNullOrEmpty()) {
            item.authorName
        } else "${item.authorName} (${item.pronoun})"

        val formattedTitle = item.recipientTitle?.let {
            getFormattedTitle(item, text, it)
        } ?: SpannableString(text)

        // Only HasUserAuthor items get the author click and the coloured pronoun suffix.
        if (item is HasUserAuthor) {
            formattedTitle.setSpan(
                NoUnderlineClickableSpan {
                    navigateToAuthor(item, authorEid)
                },
                0,
                formattedTitle.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Colours only the pronoun suffix, from authorName.length to text.length; for "A
            // (they)" that is 1 to 8. Without a pronoun the range is empty.
            formattedTitle.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.message_secondary_text_color
                    )
                ),
                item.authorName.length,
                text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return formattedTitle
    }

    private fun <U> navigateToAuthor(item: U, authorEid: String) where U : com.vallelix.ui.models.HasUserAuthor {

        // For an anonymized author a long toast is shown and the listener is not called.
        if (item.authorState != AuthorState.ANONYMIZED) {
           userClickListener(authorEid)
        } else {
            Toast.makeText(
                context,
                R.string.CONVERSATION_DELETED_USER_BANNER,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun getFormattedTitle(
        item: T,
        authorName: String,
        recipientTitle: RecipientTitle
    ): SpannableString {
        // With a parent the label becomes "parent - recipient"; otherwise it is the recipient
        // alone.
        val recipientTitleJoined = if (recipientTitle.recipientParent != null) {
            recipientTitle.recipientParent!!.joinWithHyphen(recipientTitle.recipient)
        } else {
            recipientTitle.recipient
        }

        // The clickable length is the joined recipient label, so the span covers the recipient
        // text at the end of the header.
        return getSpannableClickableAtEnd(
            authorName.joinWithHtmlArrow(recipientTitleJoined),
            recipientTitleJoined.length,
            item
        )
    }

    private fun getSpannableClickableAtEnd(
        fullText: CharSequence,
        clickableLengthAtEnd: Int,
        itemOnClick: T
    ): SpannableString {
        return SpannableString(fullText).apply {
            val userClickableSpan =
                NoUnderlineClickableSpan {
                    recipientsClickListener(itemOnClick)
                }

            // Clamped at 0 when the clickable length exceeds the whole text. For example, total
            // length 10 with a label of 3 starts the span at 7.
            val start = Math.max(length - clickableLengthAtEnd, 0)
            val end = if (length > this.length) this.length else length
            this.setSpan(
                userClickableSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun CharSequence.joinWithHyphen(charSequence: CharSequence): String {
        return "$this - $charSequence"
    }

    private fun CharSequence.joinWithHtmlArrow(charSequence: CharSequence): Spanned {
        val arrow = context.getDrawableCompat(R.drawable.arrow_right)!!
        arrow.setTintCompat(context.getColorCompat(R.color.message_primary_text_color))

        // Both parts are HTML-escaped so characters such as < and & stay literal; the bare img tag
        // is filled with the arrow by the image getter below.
        return "${Html.escapeHtml(this)}  <img/>  ${Html.escapeHtml(charSequence)}"
            .getSpanWithIconFromHtml(context, arrow)
    }

    private fun String.getSpanWithIconFromHtml(
        context: Context,
        icon: Drawable
    ): Spanned {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, { _ ->
            val arrowVerticalOffset = UiUtils.convertDpsToPixels(context, 4.5F)
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight + arrowVerticalOffset)
            if (icon is BitmapDrawable) { icon.gravity = Gravity.TOP }
            icon
        }, null)
    }

    // Keeps the standard ClickableSpan drawing, such as link colour, but turns off the underline.
    private class NoUnderlineClickableSpan(private val listener: () -> Unit) : ClickableSpan() {
        override fun onClick(textView: View) {
            listener()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}

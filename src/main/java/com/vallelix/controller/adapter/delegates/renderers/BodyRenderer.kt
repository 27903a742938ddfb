/*
 * Shows a HasBody item's text in a TextView in one of three ways: Markwon markdown, plain text
 * with auto-detected links, or linked text with clickable mention ranges. The init block applies
 * colours once per renderer, and render then sets the read-more view, installs click handling and
 * sets the text. Body taps, mention taps and URL taps all become BodyClicked values passed to one
 * Debouncer, which routes each to its listener. URL spans are unlinked or rerouted only after the
 * text is set, so that step must stay last in render.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.core.text.util.LinkifyCompat

import com.vallelix.controller.adapter.delegates.renderers.markdown.MarkDownShowMorePlugin
import com.vallelix.extensions.fixUrlSpans
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.unlinkUrlSpans
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.NetworkColors

import io.noties.markwon.Markwon

class BodyRenderer(
    private val messageBodyText: TextView,
    private val messageReadMoreText: TextView?,
    private val userClickListener: (String) -> Unit = {},
    private val messageClickListener: (HasBody) -> Unit = {},
    private val urlClickListener: (String) -> Unit = {},
    private val unlinkUrlSpans: Boolean = false,
    private val maxLines: Int = Int.MAX_VALUE,
    private val isTextSelectable: Boolean = true,
    private val markWon: Markwon,
    private val messageBodyBackground: Int? = null,
    private val messageBodyTextColor: Int? = null,
    private val readMoreClickListener: ((HasBody) -> Unit)? = null,

    ) : Renderer<HasBody> {

    companion object {
        /**
         * Debounce window in milliseconds; span clicks are handed over after this minus one, 49
         * ms.
         */
        const val CLICK_DEBOUNCER_TIME = 50L
    }

    // Link types detected in non-markdown bodies: email addresses, web URLs and phone numbers.
    private val bodyLinkMask = Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS or Linkify.PHONE_NUMBERS

    // One debouncer is shared by all three click kinds, and onActivated sends each BodyClicked
    // subtype to its own listener.
    private val bodyClickDebouncer = object : Debouncer<BodyClicked>(CLICK_DEBOUNCER_TIME) {
        override fun onActivated(value: BodyClicked) {
            when (value) {
                is BodyClicked.SimpleClick -> {
                    messageClickListener(value.item)
                }
                is BodyClicked.MentionClick -> {
                    userClickListener(value.eid)
                }
                is BodyClicked.UrlClick -> {
                    urlClickListener(value.url)
                }
            }
        }
    }

    // These are data classes, so two clicks on the same item, id or URL compare equal.
    private sealed class BodyClicked {
        data class SimpleClick(val item: HasBody) : BodyClicked()
        data class MentionClick(val eid: String) : BodyClicked()
        data class UrlClick(val url: String) : BodyClicked()
    }

    // Runs once per renderer rather than per render; a null background or text colour leaves the
    // TextView's own value.
    init {
        val colors = NetworkColors.getInstance()
        messageBodyText.setLinkTextColor(colors.networkLinkColor)
        messageReadMoreText?.setLinkTextColor(colors.networkLinkColor)

        messageBodyBackground?.let {
            messageBodyText.setBackgroundColor(
                it
            )
        }

        messageBodyTextColor?.let {
            messageBodyText.setTextColor(
                it
            )
        }
    }

    override fun render(item: HasBody) {
        val body = item.body

        messageReadMoreText?.let {
            // Visible only for a body that is too long and not yet expanded, for example isTooLong
            // true with isExpanded false.
            it.setVisible(body.isTooLong && !body.isExpanded)
            // Without a readMoreClickListener, any click listener already on the view is left in
            // place.
            readMoreClickListener?.let { listener -> it.setOnClickListener { listener(item) } }
        }

        // For blank text the view is hidden and no setText happens below, so its earlier text
        // stays in it.
        messageBodyText.setVisible(body.displayText.isNotBlank())
        setBodyTouchListener(item)

        if (body.displayText.isNotBlank()) {
            // Markdown wins even when mentions exist; mention spans are added only on the plain
            // path.
            if (body.isMarkdown) {
                renderMarkdownBody(body)
            } else if (body.userMentions.isEmpty()) {
                renderBodyWithoutMentions(body)
            } else {
                renderBodyWithMentions(body)
            }
        }

        // Acts on the spans that the branch above just put into the TextView.
        if (unlinkUrlSpans) {
            messageBodyText.unlinkUrlSpans()
        } else {
            messageBodyText.fixUrlSpans {
                debounceWorkaround(BodyClicked.UrlClick(it))
            }
        }
    }

    /**
     * Hands the click to the debouncer slightly before the debounce time elapses,
     * so that repeated clicks on links and clickable spans collapse into one action.
     */
    private fun debounceWorkaround(bodyClicked: BodyClicked) {
        // Delays the click by CLICK_DEBOUNCER_TIME - 1, that is 49 ms, before debouncing.
        messageBodyText.postDelayed({
            bodyClickDebouncer.debounce(bodyClicked)
        }, CLICK_DEBOUNCER_TIME - 1)
    }

    private fun setBodyTouchListener(item: HasBody) {
        // Posted rather than set directly; LinkMovementMethod is what lets taps on ClickableSpans
        // reach their onClick.
        messageBodyText.post {
            messageBodyText.movementMethod = LinkMovementMethod.getInstance()
        }

        // A plain tap on the text is debounced at once, without the delay used for span clicks.
        messageBodyText.setOnClickListener {
            bodyClickDebouncer.debounce(BodyClicked.SimpleClick(item))
        }
    }

    private fun renderBodyWithoutMentions(body: Body) {
        SpannableString(body.displayText).apply {
            addLinks(bodyLinkMask)
            messageBodyText.setText(this, TextView.BufferType.SPANNABLE)
        }
    }

    private fun renderBodyWithMentions(body: Body) {
        val networkColors = NetworkColors.getInstance()
        val spannableString = SpannableString(body.displayText).apply {
            body.userMentions.forEach { mention ->
                val userClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        debounceWorkaround(BodyClicked.MentionClick(mention.eid))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = networkColors.networkLinkColor
                    }
                }
                // Covers mention.start up to start + length, so start 6 with length 5 spans
                // indices 6 to 10. A range outside displayText makes setSpan throw.
                setSpan(
                    userClickableSpan,
                    mention.start,
                    mention.start + mention.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            addLinks(bodyLinkMask)
            messageBodyText.setText(this, TextView.BufferType.SPANNABLE)
        }
    }

    private fun Spannable.addLinks(mask: Int) {
        LinkifyCompat.addLinks(this, mask)
    }

    private fun renderMarkdownBody(body: Body) {
        // requirePlugin throws if this Markwon instance lacks MarkDownShowMorePlugin. Markdown is
        // rendered from fullText, not displayText.
        val shm = markWon.requirePlugin(MarkDownShowMorePlugin::class.java)
        setTextConstraints(shm, body)
        markWon.setMarkdown(messageBodyText, body.fullText.toString())
    }

    private fun setTextConstraints(
        shm: MarkDownShowMorePlugin,
        body: Body
    ) {

        // The default of Int.MAX_VALUE sets no real line limit; selectability is applied only on
        // this markdown path.
        shm.setMaxLines(maxLines)

        messageBodyText.setTextIsSelectable(isTextSelectable)
    }
}

package com.vallelix.ui.view.customView.htmlTextView

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallelix.extensions.videoEid
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.spans.AztecVideoSpan

/**
 * A read-only view of an HTML body (the text of news, events, pages and their translations), with
 * its images and videos and tappable links.
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AztecText(context, attrs) {

    /** File name to MIME type of the attachments that the shown HTML refers to. */
    var fileMapping: Map<String, String> = emptyMap()
        private set

    /** The spans of the videos in the shown HTML, in text order. */
    val videoSpans: List<AztecVideoSpan>
        get() = text?.let { it.getSpans(0, it.length, AztecVideoSpan::class.java).sortedBy(it::getSpanStart) }
            .orEmpty()

    /** The attachment eids of the videos in the shown HTML. */
    val videoEids: List<String>
        get() = videoSpans.mapNotNull { it.attributes.videoEid }

    init {
        keyListener = null
        isCursorVisible = false
    }

    /** Shows [html]; null shows nothing. */
    fun setHtml(html: String?) {
        fromHtml(html.orEmpty())
    }

    fun setFileMapping(mapping: Map<String, String>) {
        fileMapping = mapping
    }

    /**
     * Sends the URL of each tapped link to [onLinkTapped] until [owner] is destroyed. Link taps
     * must be on ([isLinkTapEnabled]).
     */
    fun setLinkTappedListener(owner: LifecycleOwner, onLinkTapped: (String) -> Unit) {
        val listener = OnLinkTappedListener { _, url -> onLinkTapped(url) }
        setOnLinkTappedListener(listener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                setOnLinkTappedListener(null)
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}

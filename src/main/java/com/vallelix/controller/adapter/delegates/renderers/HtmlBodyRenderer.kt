package com.vallelix.controller.adapter.delegates.renderers

import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.view.customView.htmlTextView.HtmlTextView
import com.vallelix.util.NetworkColors

/**
 * Binds an HTML body to its text view. The whole body is shown, so the read-more view stays
 * hidden.
 */
class HtmlBodyRenderer(
    private val messageBodyTextView: HtmlTextView,
    private val readMoreTextView: TextView?,
) : Renderer<HasBody> {

    internal var attachmentNameToMimeTypeMap: Map<String, String> = emptyMap()

    init {
        messageBodyTextView.setLinkTextColor(NetworkColors.getInstance().networkLinkColor)
    }

    /**
     * File name to MIME type of the attachments that the HTML refers to; set before [render].
     */
    fun setAttachmentNameToMimeTypeMap(mapping: Map<String, String>) {
        attachmentNameToMimeTypeMap = mapping
    }

    override fun render(item: HasBody) {
        messageBodyTextView.setFileMapping(attachmentNameToMimeTypeMap)
        messageBodyTextView.setHtml(item.body.fullText.toString())
        messageBodyTextView.setVisible(item.body.fullText.isNotEmpty())
        readMoreTextView?.setVisible(false)
    }
}

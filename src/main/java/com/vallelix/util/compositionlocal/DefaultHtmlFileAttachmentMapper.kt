/*
 * Fallback HtmlFileAttachmentMapper used by DefaultHtmlProcessor; it ignores the HTML, attachments
 * and config and always returns an empty string.
 */
package com.vallelix.util.compositionlocal

import com.vallelix.composable.richtext.HtmlFileAttachmentMapper
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl
import com.vallelix.ui.models.AttachmentUiModel

object DefaultHtmlFileAttachmentMapper : HtmlFileAttachmentMapper {
    override fun processHtml(
        html: String,
        attachments: List<AttachmentUiModel>,
        config: HtmlFileAttachmentMapperImpl.Config,
    ): String = ""
}

/*
 * Fallback HtmlMediaDimensionMapper used by DefaultHtmlProcessor; whatever HTML, attachments or
 * config it gets, it returns an empty string.
 */
package com.vallelix.util.compositionlocal

import com.vallelix.composable.richtext.HtmlMediaDimensionMapper
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl
import com.vallelix.ui.models.AttachmentUiModel

object DefaultHtmlMediaDimensionMapper : HtmlMediaDimensionMapper {
    override fun processHtml(
        html: String,
        attachments: List<AttachmentUiModel>,
        config: HtmlMediaDimensionMapperImpl.Config,
    ): String = ""
}

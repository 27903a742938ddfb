/*
 * Fallback caption mapper for DefaultHtmlProcessor that returns the input HTML unchanged.
 */
package com.vallelix.util.compositionlocal

import com.vallelix.composable.richtext.HtmlImageCaptionMapper

object DefaultHtmlImageCaptionMapper : HtmlImageCaptionMapper {
    override fun processHtml(html: String): String = html
}

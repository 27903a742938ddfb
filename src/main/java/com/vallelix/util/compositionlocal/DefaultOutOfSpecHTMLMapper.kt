/*
 * Fallback out-of-spec mapper for DefaultHtmlProcessor; returns an empty string for any input.
 */
package com.vallelix.util.compositionlocal

import com.vallelix.composable.richtext.OutOfSpecHTMLMapper

object DefaultOutOfSpecHTMLMapper : OutOfSpecHTMLMapper {

    override fun processHtml(html: String): String = ""
}

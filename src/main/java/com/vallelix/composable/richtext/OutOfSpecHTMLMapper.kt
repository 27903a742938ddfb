/*
 * Contract for turning nonconforming HTML text into corrected HTML.
 */
package com.vallelix.composable.richtext

interface OutOfSpecHTMLMapper {
    fun processHtml(html: String): String
}

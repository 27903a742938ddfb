package com.vallelix.composable.richtext

class OutOfSpecHTMLMapperImpl : OutOfSpecHTMLMapper {

    /**
     * Replaces newline characters with explicit <br> line breaks.
     */
    override fun processHtml(html: String): String =
        html.replace("\n", "<br>")
}

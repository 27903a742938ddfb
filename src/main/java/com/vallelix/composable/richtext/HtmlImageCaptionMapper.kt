package com.vallelix.composable.richtext

fun interface HtmlImageCaptionMapper {
    /**
     * Processes HTML content and extracts captions from figcaption elements,
     * then adds them as data-caption attributes to the corresponding img tags.
     *
     * @param html The HTML content to process
     * @return The processed HTML content with data-caption attributes added to images
     */
    fun processHtml(html: String): String
}

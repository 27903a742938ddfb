package com.vallelix.composable.richtext

import com.vallelix.ui.models.AttachmentUiModel

interface HtmlMediaDimensionMapper {

    /**
     * Processes HTML content and adds appropriate width and height attributes to media elements.
     *
     * Adds width and height attributes to media elements based on attachment data.
     * @param html The original HTML content
     * @param attachments List of attachment UI models, used to get dimensions for files
     * @param config Configuration for processing
     * @return Processed HTML content with width and height attributes added to media elements
     */
    @Suppress("LoopWithTooManyJumpStatements")
    fun processHtml(
        html: String,
        attachments: List<AttachmentUiModel>,
        config: HtmlMediaDimensionMapperImpl.Config = HtmlMediaDimensionMapperImpl.Config()
    ): String
}

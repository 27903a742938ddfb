package com.vallelix.composable.richtext

import com.vallelix.ui.models.AttachmentUiModel

interface HtmlFileAttachmentMapper {

    /**
     * Processes HTML content containing file attachments and returns formatted HTML.
     *
     * This method parses the provided HTML string using the specified AttachmentUiModel collection
     * and configuration. It applies transformations to file attachments based on the mapper
     * implementation, including setting proper width values according to the configuration.
     *
     * @param html The HTML content to process
     * @param attachments Collection of attachment models for file mapping
     * @param config Configuration settings for processing, including rendering metrics
     * @return The processed HTML string with transformations applied
     */
    fun processHtml(
        html: String,
        attachments: List<AttachmentUiModel>,
        config: HtmlFileAttachmentMapperImpl.Config = HtmlFileAttachmentMapperImpl.Config()
    ): String
}

/*
 * Bundles the four rich-text HTML mappers into one value, so a single composition local can hand
 * them all to consumers; it only holds them and adds no logic.
 */
package com.vallelix.util.compositionlocal

import com.vallelix.composable.richtext.HtmlFileAttachmentMapper
import com.vallelix.composable.richtext.HtmlImageCaptionMapper
import com.vallelix.composable.richtext.HtmlMediaDimensionMapper
import com.vallelix.composable.richtext.OutOfSpecHTMLMapper

class HtmlProcessor(
    val mediaDimensionMapper: HtmlMediaDimensionMapper,
    val fileAttachmentMapper: HtmlFileAttachmentMapper,
    val outOfSpecMapper: OutOfSpecHTMLMapper,
    val imageCaptionMapper: HtmlImageCaptionMapper,
)

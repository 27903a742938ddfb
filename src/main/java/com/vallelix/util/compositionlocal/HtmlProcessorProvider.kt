/*
 * Exposes the HTML mapper bundle as a static composition local whose default,
 * DefaultHtmlProcessor, is built from the fallback mappers.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf

val LocalHtmlProcessor = staticCompositionLocalOf {
    DefaultHtmlProcessor
}

val DefaultHtmlProcessor = HtmlProcessor(
    mediaDimensionMapper = DefaultHtmlMediaDimensionMapper,
    fileAttachmentMapper = DefaultHtmlFileAttachmentMapper,
    outOfSpecMapper = DefaultOutOfSpecHTMLMapper,
    imageCaptionMapper = DefaultHtmlImageCaptionMapper,
)

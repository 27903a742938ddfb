/*
 * Produces display-ready HTML by chaining four mappers from LocalHtmlProcessor (media dimensions,
 * image captions, file attachments, then out-of-spec handling) and caches the result per input.
 */
package com.vallelix.composable.richtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalHtmlProcessor

@Composable
fun rememberHtmlProcessor(html: String, attachments: List<AttachmentUiModel>): String {
    val mediaDimensionMapper = LocalHtmlProcessor.current.mediaDimensionMapper
    val fileAttachmentMapper = LocalHtmlProcessor.current.fileAttachmentMapper
    val outOfSpecMapper = LocalHtmlProcessor.current.outOfSpecMapper
    // Unlike the other three mappers, this one is not remembered, so the chain uses whichever
    // instance was current when the cached block last ran.
    val htmlImageCaptionMapper = LocalHtmlProcessor.current.imageCaptionMapper

    val configuration = LocalConfiguration.current

    // This starts as false, so the first pass runs without low data mode and reruns if the flow
    // later emits true.
    val isLowDataModeEnabled = LocalAppConfig.current
        .isLowDataModeEnabled()
        .collectAsState(initial = false)

    // The first mapper instances are kept for the lifetime of the composition
    val htmlMediaDimensionMapper = remember { mediaDimensionMapper }
    val htmlFileAttachmentMapper = remember { fileAttachmentMapper }
    val htmlOutOfSpecMapper = remember { outOfSpecMapper }

    // A new Config is built only when the setting flips, and because it is a key below, that
    // forces reprocessing.
    val htmlMediaMapperConfig = remember(isLowDataModeEnabled.value) {
        HtmlMediaDimensionMapperImpl.Config(
            isLowDataModeEnabled = isLowDataModeEnabled.value
        )
    }

    // configuration is never passed to a mapper, yet any change to it still invalidates the cached
    // result.
    return remember(html, attachments, configuration, htmlMediaMapperConfig) {
        htmlOutOfSpecMapper.processHtml(
            htmlFileAttachmentMapper.processHtml(
                htmlImageCaptionMapper.processHtml(
                    htmlMediaDimensionMapper.processHtml(
                        html = html,
                        attachments = attachments,
                        config = htmlMediaMapperConfig
                    )
                ),
                attachments
            )
        )
    }
}

/*
 * Renders an HTML message body in a Compose layout by inflating a view binding and passing its
 * AztecText to HtmlBodyRenderer. A map from file-attachment name to MIME type is built and handed
 * to the renderer before it renders the model. After rendering, the HLS URL, file URL and name of
 * each matching video attachment are copied onto the video spans. This lets the video tap listener
 * start VideoActivity from the span attributes alone. Link taps are passed to onLinkClick.
 */
package com.vallelix.composable.richtext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.vallelix.controller.adapter.delegates.renderers.HtmlBodyRenderer
import com.vallelix.extensions.fileName
import com.vallelix.extensions.fileUrl
import com.vallelix.extensions.hlsUrl
import com.vallelix.extensions.srcUrl
import com.vallelix.extensions.videoEid
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.HasAttachments
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.models.Message
import com.vallelix.util.NetworkColors
import nl.vallelix.vallelix.databinding.MessageBodyViewBinding
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecText

/**
 * AndroidView-based implementation that renders the body with an AztecText view.
 */
@Composable
fun <T> HtmlBodyAndroidView(
    modifier: Modifier,
    model: T,
    onMessageClick: (Message) -> Unit = {},
    onFileClick: (String) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) where T : HasBody, T : HasAttachments {
    // Keyed on the attachments list, so the map is rebuilt only when that list changes. If two
    // file attachments share a name, toMap keeps the MIME type of the later one.
    val attachmentFileNameToMimeType by remember(model.attachments) {
        mutableStateOf(
            model.attachments
                .filterIsInstance<FileAttachmentModel>()
                .map { it.name to it.mimeType }
                .toMap(),
        )
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    Box(modifier = modifier) {
        // The update block runs after inflation and again on recomposition. Each run re-renders
        // the body and registers all listeners again.
        AndroidViewBinding(
            MessageBodyViewBinding::inflate,
            modifier = Modifier.fillMaxWidth(),
        ) {
            val messageBodyText = this.messageBodyText
            // A new renderer is created on every update. The MIME-type map is set before render is
            // called, so it is already in place while the renderer builds spans.
            val htmlRenderer = HtmlBodyRenderer(messageBodyText, null)
            htmlRenderer.setAttachmentNameToMimeTypeMap(attachmentFileNameToMimeType)
            htmlRenderer.render(model)
            messageBodyText.videoEids
            // Attachments are matched to spans by eid. Every video span whose videoEid equals an
            // attachment's eid gets that attachment's attributes. Spans with no matching
            // attachment keep the attributes render gave them.
            val videoAttachments = model.attachments.filterIsInstance<AttachmentUiModel.Video>()
            videoAttachments.forEach { videoAttachment ->
                messageBodyText.videoSpans.forEach { videoSpan ->
                    if (videoSpan.attributes.videoEid == videoAttachment.eid) {
                        // A missing HLS URL is stored as an empty string rather than left out.
                        videoSpan.attributes.setValue("hls_url", videoAttachment.hls ?: "")
                        videoSpan.attributes.setValue("file_url", videoAttachment.url)
                        videoSpan.attributes.setValue("file_name", videoAttachment.name)
                    }
                }
            }
            messageBodyText.visibility = android.view.View.VISIBLE
            messageBodyText.setLinkTapEnabled(true)
            // The listener is registered with the current lifecycle owner and forwards each tapped
            // link string to onLinkClick.
            messageBodyText.setLinkTappedListener(lifecycleOwner) { link ->
                onLinkClick(link)
            }
            messageBodyText.setOnImageTappedListener(object : AztecText.OnImageTappedListener {
                override fun onImageTapped(attrs: AztecAttributes, naturalWidth: Int, naturalHeight: Int) {
                    attrs.srcUrl
                }
            })
            messageBodyText.setOnVideoTappedListener(object : AztecText.OnVideoTappedListener {
                override fun onVideoTapped(attrs: AztecAttributes) {
                    val hlsUrl = attrs.hlsUrl
                    // Playback starts only when the span carries both an HLS URL and a file URL,
                    // for example a span matched to a video attachment above. Otherwise the tap
                    // does nothing.
                    if (hlsUrl != null) {
                        val url = attrs.fileUrl
                        if (url != null) {
                            val intent = VideoActivity.getStartIntentForHls(context, hlsUrl, url, attrs.fileName)
                            context.startActivityOrInform(intent)
                        }
                    }
                }
            })
            // The link color comes from the NetworkColors singleton and is applied again on every
            // update.
            messageBodyText.setLinkTextColor(NetworkColors.getInstance().networkLinkColor)
        }
    }
}

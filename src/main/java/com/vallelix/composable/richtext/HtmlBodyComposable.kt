/*
 * Renders a message body's HTML either as a rich-text view or through the split layout, and turns
 * taps inside that HTML into the caller's attachment callbacks. HtmlBodyComposable prepares the
 * HTML once from the body text and its HTML attachments, then picks a renderer with the
 * defaultRichText flag. On the rich-text path, remembered handler objects are placed into
 * composition locals. Each handler receives an eid and/or source URL and looks it up in
 * body.htmlAttachments before calling the matching lambda. A lookup that finds nothing logs a
 * warning, and the tap is dropped.
 */
package com.vallelix.composable.richtext

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import com.mohamedrejeb.richeditor.coil3.Coil3ImageLoader
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichText
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.HasBody
import com.vallelix.util.FileUtils
import com.vallelix.util.Logger
import com.vallelix.util.file.FileIconUtils

@SuppressLint("LogNotTimber")
@Composable
fun HtmlBodyComposable(
    modifier: Modifier,
    model: HasBody,
    defaultRichText: Boolean = false,
    onUrlClick: (String) -> Unit = {},
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onStartDownloadClick: (AttachmentUiModel.File) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel.File) -> Unit,
) {
    val bodyString = model.body.fullText.toString()
    // Both renderers get this same prepared html, so the flag only changes the layout, not the
    // preprocessing.
    val html = rememberHtmlProcessor(bodyString, model.body.htmlAttachments)
    if (defaultRichText) {
        DefaultRichText(
            modifier = modifier,
            model = model,
            html = html,
            onUrlClick = onUrlClick,
            onImageClick = onImageClick,
            onVideoClick = onVideoClick,
            onStartDownloadClick = onStartDownloadClick,
            onAttachmentClick = onAttachmentClick,
        )
    } else {
        // This branch applies fillMaxWidth to the modifier here, while DefaultRichText applies it
        // inside. The callbacks are renamed on the way: onUrlClick becomes onLinkClick,
        // onImageClick becomes onGalleryClick and onStartDownloadClick becomes onFileClick.
        SplitHtmlBodyComposable(
            modifier = modifier.fillMaxWidth(),
            model = model,
            html = html,
            onLinkClick = onUrlClick,
            onGalleryClick = onImageClick,
            onVideoClick = onVideoClick,
            onFileClick = onStartDownloadClick,
            onAttachmentClick = onAttachmentClick,
        )
    }
}

@Composable
fun DefaultRichText(
    modifier: Modifier,
    model: HasBody,
    html: String? = null,
    onUrlClick: (String) -> Unit = {},
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onStartDownloadClick: (AttachmentUiModel.File) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel.File) -> Unit,
) {
    val richTextState = rememberRichTextState()
    // html is null only when DefaultRichText is called directly without it, and then the raw full
    // text is loaded instead. The value is recomputed only when model or html changes.
    val text = remember(model, html) { html ?: model.body.fullText.toString() }
    // Keying the effect on text means setHtml runs again only when the content changes, not on
    // every recomposition.
    LaunchedEffect(text) { richTextState.setHtml(text) }

    val uriHandler = rememberUriClickHandler(model, onUrlClick)
    val imageHandler = rememberImageClickHandler(model, onImageClick)
    val videoHandler = rememberVideoClickHandler(model, onVideoClick)
    val fileHandler = rememberAttachmentDownloadClickHandler(model, onStartDownloadClick)
    val attachmentClickHandler = rememberAttachmentClickHandler(model, onAttachmentClick)
    // The handlers are exposed only inside this provider block, so RichText can reach them without
    // taking them as parameters. Text colour also comes from the theme's textPrimary here.
    CompositionLocalProvider(
        LocalUriHandler provides uriHandler,
        LocalImageClickHandler provides imageHandler,
        LocalVideoClickHandler provides videoHandler,
        LocalFileDownloadHandler provides fileHandler,
        LocalAttachmentHandler provides attachmentClickHandler,
        LocalContentColor provides VallelixTheme.colorScheme.textPrimary
    ) {
        RichText(
            state = richTextState,
            modifier = modifier.fillMaxWidth(),
            imageLoader = Coil3ImageLoader,
        )
    }
}

@Composable
private fun rememberUriClickHandler(body: HasBody, onUrlClick: (String) -> Unit): UriHandler {
    // Keying on the callback as well as the body recreates the handler when the caller passes a
    // new lambda, so a stale callback is never invoked.
    return remember(body, onUrlClick) {
        object : UriHandler {
            override fun openUri(uri: String) = onUrlClick(uri)
        }
    }
}

@Composable
private fun rememberAttachmentDownloadClickHandler(
    body: HasBody,
    onStartDownloadClick: (AttachmentUiModel.File) -> Unit,
): FileDownloadHandler {
    return remember(body, onStartDownloadClick) {
        object : FileDownloadHandler {
            override fun onDownloadClick(eid: String) {
                // findFile can also return a File built from an image attachment with this eid, so
                // images can be downloaded through this path too.
                val file = findFile(body.body.htmlAttachments, eid)
                if (file != null) {
                    onStartDownloadClick(file)
                } else Logger.reportWarning("HtmlBodyComposable", "onAttachmentDownload: Attachment not found (data-eid=$eid)")
            }
        }
    }
}

@Composable
private fun rememberAttachmentClickHandler(
    body: HasBody,
    onAttachmentClick: (AttachmentUiModel.File) -> Unit,
): AttachmentHandler {
    return remember(body, onAttachmentClick) {
        object : AttachmentHandler {
            override fun onAttachmentClick(eid: String) {
                val file = findFile(body.body.htmlAttachments, eid)
                if (file != null) {
                    onAttachmentClick(file)
                } else {
                    Logger.reportWarning("HtmlBodyComposable", "onAttachmentClick: Attachment not found (data-eid=$eid)")
                }
            }
        }
    }
}

@Composable
private fun rememberImageClickHandler(
    body: HasBody,
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit,
): ImageClickHandler {
    return remember(body, onImageClick) {
        object : ImageClickHandler {
            override fun onImageClick(fileEid: String, src: String) {
                // Only the first Images group is searched. Images in any later group cannot be
                // matched and end in the warning below.
                val imageAttachments =
                    body.body.htmlAttachments.filterIsInstance<AttachmentUiModel.Images>().firstOrNull()
                val position = findImageIndex(imageAttachments?.attachments, src, fileEid)

                // findImageIndex returns -1 for no match, an empty eid or a missing list. The null
                // check also lets the compiler treat attachments as non-null for the call.
                if (position != -1 && imageAttachments?.attachments != null) {
                    onImageClick(position, imageAttachments.attachments)
                } else {
                    Logger.reportWarning("HtmlBodyComposable", "onImageClick: Image not found (data-eid=$fileEid, src=$src)")
                }
            }
        }
    }
}

@Composable
private fun rememberVideoClickHandler(
    body: HasBody,
    onVideoClick: (AttachmentUiModel.Video) -> Unit,
): VideoClickHandler {
    return remember(body, onVideoClick) {
        object : VideoClickHandler {
            override fun onVideoClick(videoEid: String, src: String) {
                // Only top-level Video entries are searched; videos nested in other attachment
                // types are not considered.
                val videoAttachment = findVideo(
                    body.body.htmlAttachments.filterIsInstance<AttachmentUiModel.Video>(),
                    url = src,
                    dataEid = videoEid,
                )
                if (videoAttachment != null) {
                    onVideoClick(videoAttachment)
                } else {
                    Logger.reportWarning("HtmlBodyComposable", "onVideoClick: Video not found (data-eid=$videoEid, src=$src)")
                }
            }
        }
    }
}

// Matches by URL first, then falls back to an image whose URL contains the eid.
private fun findImageIndex(imageAttachments: List<AttachmentUiModel.Image>?, imageUrl: String, imageEid: String): Int = when {
    // An empty eid gives -1 at once, even when imageUrl would match an image exactly. This also
    // keeps the contains fallback from matching every URL.
    imageEid.isEmpty() -> -1
    imageAttachments == null -> -1
    else -> imageAttachments
        .indexOfFirst { it.hasUrl(imageUrl) }
        .takeIf { it != -1 }
        ?: imageAttachments.indexOfFirst { it.url.contains(imageEid) }
}

/**
 * Lookup order is eid, then exact URL, then a URL containing the eid; the first hit wins. With an
 * empty dataEid the last step is skipped, since every string contains "".
 */
private fun findVideo(videos: List<AttachmentUiModel.Video>, url: String, dataEid: String) =
    videos.find { it.eid == dataEid } ?: videos.find { it.url == url } ?: videos.find { dataEid.isNotEmpty() && it.url.contains(dataEid) }

/**
 * File attachments are checked first, by exact eid. If none matches, every Images group is
 * flattened and searched by eid. For example, with no File "e7" but an image "e7" in the second
 * group, that image is returned converted to a File.
 */
private fun findFile(attachments: List<AttachmentUiModel>, dataEid: String) =
    attachments.filterIsInstance<AttachmentUiModel.File>()
        .find { it.eid == dataEid }
        ?: attachments.filterIsInstance<AttachmentUiModel.Images>()
            .flatMap { it.attachments }
            .find { it.eid == dataEid }
            ?.let {
                // A null image name becomes "" for both name and fileName. The icon resource and
                // full file icon are derived from the image's mimeType, and fileUrl reuses the
                // image URL.
                AttachmentUiModel.File(
                    eid = it.eid,
                    smallIconResId = FileUtils.getIconForMimeType(it.mimeType).smallIconResId,
                    name = it.name ?: "",
                    fileName = it.name ?: "",
                    byteSize = it.byteSize,
                    mimeType = it.mimeType,
                    fileUrl = it.url,
                    fullFileIcon = FileIconUtils.getFileIcon(it.mimeType),
                )
            }

/*
 * Composition locals that hand click callbacks down to rich-text content. Each default is an
 * object that ignores the call, so reading a local with no provider above it gives a callback that
 * does nothing.
 */
package com.vallelix.composable.richtext

import androidx.compose.runtime.compositionLocalOf

val LocalImageClickHandler = compositionLocalOf<ImageClickHandler?> {
    object : ImageClickHandler { override fun onImageClick(fileEid: String, src: String) {} }
}

val LocalVideoClickHandler = compositionLocalOf<VideoClickHandler?> {
    object : VideoClickHandler { override fun onVideoClick(videoEid: String, src: String) {} }
}

val LocalFileDownloadHandler = compositionLocalOf<FileDownloadHandler?> {
    object : FileDownloadHandler { override fun onDownloadClick(eid: String) {} }
}

val LocalAttachmentHandler = compositionLocalOf<AttachmentHandler?> {
    object : AttachmentHandler { override fun onAttachmentClick(eid: String) {} }
}

/*
 * Defines two serializable route types for browsing a channel's media or file attachments, each
 * keyed by channel ID.
 */
package com.vallelix.feature.stream.chat.ui.media

import kotlinx.serialization.Serializable

sealed class ChatAttachmentBrowseRoute {
    @Serializable
    data class MediaAttachments(val channelId: String) : ChatAttachmentBrowseRoute()

    @Serializable
    data class FilesAttachments(val channelId: String) : ChatAttachmentBrowseRoute()
}

package com.vallelix.module.data.model.api.websocket

import java.time.Instant

/**
 * An announcement on the "platform_announcement" channel. type is the wire value that
 * PlatformAnnouncementModel.Type.fromString matches; date is when the maintenance is scheduled.
 */
data class PlatformAnnouncementPayload(
    val id: String,
    val type: String,
    val messageParameters: MessageParameters? = null,
    val linkUrl: String? = null,
) {
    data class MessageParameters(
        val date: Instant?,
    )
}
